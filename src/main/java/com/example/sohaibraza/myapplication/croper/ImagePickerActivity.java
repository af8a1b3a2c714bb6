/*
 * Runs one pick per launch. onCreate reads the extras and starts the camera or the gallery, and
 * onActivityResult turns the answer into a source Uri. savePicked decodes that source, bounds it
 * with scaleDown when asked and writes it out. Everything the class writes sits in one cache
 * folder, which clearCache empties.
 */
package com.example.sohaibraza.myapplication.croper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.jalravex.ads.omoshiroilib.ui.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Photo picker without a layout: it hands off to the camera or the gallery at once, decodes the
 * photo that comes back, writes it as a JPEG into its cache folder and returns that file's Uri as
 * "path" together with the frame path it was given as "cakeFramePath". A cancelled or failed pick
 * returns RESULT_CANCELED.
 * Both callers pass lock_aspect_ratio false, so the aspect_ratio extras are not read and no crop is
 * made.
 */
public class ImagePickerActivity extends BaseActivity {

    private static final int REQUEST_CAMERA = 0;
    private static final int REQUEST_GALLERY = 1;

    /**
     * Read from the "cafeFramePath" extra and passed back untouched under "cakeFramePath".
     */
    private String cakeFramePath;
    /**
     * Picked photos are bounded to maxWidth x maxHeight only when this is true; both bounds
     * default to 1000.
     */
    private boolean setBitmapMaxWidthHeight;
    private int maxWidth;
    private int maxHeight;
    /**
     * One fixed file serves every camera shot, so each capture overwrites the last one.
     */
    private File captureFile;

    /**
     * Deletes the picker's cached pictures (camera captures and picked copies).
     */
    public static void clearCache(Context context) {
        File[] files = cacheFolder(context).listFiles();
        // listFiles gives null when the folder was never made, and then there is nothing to
        // delete.
        if (files == null) return;
        for (File file : files) {
            file.delete();
        }
    }

    private static File cacheFolder(Context context) {
        return new File(context.getCacheDir(), "camera");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        cakeFramePath = intent.getStringExtra("cafeFramePath");
        setBitmapMaxWidthHeight = intent.getBooleanExtra("set_bitmap_max_width_height", false);
        maxWidth = intent.getIntExtra("max_width", 1000);
        maxHeight = intent.getIntExtra("max_height", 1000);

        File folder = cacheFolder(this);
        // The folder must exist before FileProvider hands out a Uri into it and before savePicked
        // writes there; mkdirs just returns false when the folder already exists.
        folder.mkdirs();
        captureFile = new File(folder, "capture.jpg");

        // On a re-creation the camera or gallery is already open; its result comes back here.
        if (savedInstanceState != null) return;

        // Option 0, which is also the default when the extra is missing, opens the camera; any
        // other value opens the gallery.
        if (intent.getIntExtra("image_picker_option", 0) == 0) {
            openCamera();
        } else {
            openGallery();
        }
    }

    private void openCamera() {
        // The camera app writes into captureFile through a content Uri from the FileProvider, and
        // the flag grants it write access to that Uri.
        Uri outputUri = FileProvider.getUriForFile(this, "com.example.photos.birthday.cake.provider", captureFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri source = null;
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                // The camera returns no data; its picture is the file named in EXTRA_OUTPUT.
                source = Uri.fromFile(captureFile);
            } else if (requestCode == REQUEST_GALLERY && data != null) {
                source = data.getData();
            }
        }
        // A cancel, an unknown request code, missing gallery data or a failed save all end as
        // RESULT_CANCELED.
        File outFile = source == null ? null : savePicked(source);
        if (outFile == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent()
                    .putExtra("path", Uri.fromFile(outFile))
                    .putExtra("cakeFramePath", cakeFramePath));
        }
        finish();
    }

    /**
     * Decodes source, bounds it when asked and writes it as picked_<time>.jpg into the cache
     * folder. Returns null when it cannot be read, decoded or written.
     */
    private File savePicked(Uri source) {
        try {
            Bitmap bitmap;
            // The content resolver opens file:// Uris as well as content:// ones.
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) return null;
            if (setBitmapMaxWidthHeight) {
                bitmap = scaleDown(bitmap, maxWidth, maxHeight);
            }
            // The time in the name keeps each picked copy apart, unlike the single capture file.
            File outFile = new File(cacheFolder(this), "picked_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(outFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return outFile;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shrinks the bitmap, keeping its aspect ratio, until it fits maxWidth x maxHeight. A bitmap
     * that already fits is returned as it is (no upscaling).
     */
    private static Bitmap scaleDown(Bitmap bitmap, int maxWidth, int maxHeight) {
        // Example: a 2000 x 1500 bitmap with bounds of 1000 x 1000 gives min(0.5, 0.667) = 0.5, so
        // it becomes 1000 x 750.
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale >= 1f) return bitmap;
        // The rounded size is clamped to the bounds and to at least 1 pixel, since
        // createScaledBitmap needs a positive size.
        int width = Math.max(1, Math.min(maxWidth, Math.round(bitmap.getWidth() * scale)));
        int height = Math.max(1, Math.min(maxHeight, Math.round(bitmap.getHeight() * scale)));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
