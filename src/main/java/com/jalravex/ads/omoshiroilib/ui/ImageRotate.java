/*
 * Rotates the current cached bitmap in quarter turns and stores the result back in BitmapCache.
 * The CropImageView is kept in FIT_IMAGE mode, so its crop call returns the whole rotated image
 * rather than a cut-out. Done inserts the source bitmap into MediaStore and passes that Uri to the
 * crop call. rotateCallback then writes the result to the cache, removes the inserted entry
 * through a media scan and finishes with RESULT_OK. On error the screen stays open for another
 * try.
 */
package com.jalravex.ads.omoshiroilib.ui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.CropCallback;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.media.BitmapCache;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Rotate screen. It always reads the current cached bitmap and writes the rotated result back as
 * the current cached bitmap.
 */
public class ImageRotate extends BaseActivity {

    /**
     * Never changed after onCreate; the turns the user makes live in the view, not in this field.
     */
    private Bitmap sourceBitmap;
    /**
     * MediaStore Uri of the inserted copy; onError resets it, so a retry inserts a fresh copy.
     */
    private Uri savedUri = null;
    private CropImageView rotateView = null;

    /**
     * Same pattern as the crop screen: month through second, no year, used as the MediaStore
     * title.
     */
    private static String generateFileName() {
        String date = new SimpleDateFormat("MM_dd_HH_mm_ss").format(new Date());
        return "/Pic_" + date + ".jpg";
    }

    private void initViews() {
        rotateView = findViewById(ViewIds.cropImageView);
        rotateView.setImageBitmap(sourceBitmap);
        // FIT_IMAGE makes the frame cover the whole image, so the crop keeps every pixel and only
        // the rotation changes the output.
        rotateView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
        rotateView.invalidate();
        findViewById(ViewIds.btn_download).setOnClickListener(clickListener);
        findViewById(ViewIds.btn_back).setOnClickListener(clickListener);
        findViewById(ViewIds.btn_anticlock).setOnClickListener(clickListener);
        findViewById(ViewIds.btn_clock).setOnClickListener(clickListener);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_rotate);
        sourceBitmap = BitmapCache.getInstance().getCurrentBitmap();
        initViews();
    }

    /**
     * Scans the path, then deletes the MediaStore row the scanner reports; the deletion happens
     * later, in the scan callback.
     */
    private void scanAndDelete(String path) {
        try {
            MediaScannerConnection.scanFile(ImageRotate.this, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                    Log.i("ExternalStorage", "Scanned " + path + ":");
                    Log.i("ExternalStorage", "-> uri=" + uri);
                    // A scan that fails, or gets no path, reports no Uri and leaves nothing to delete.
                    if (uri != null) {
                        getContentResolver().delete(uri,null,null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Branches on the view id among the four buttons wired in initViews.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == ViewIds.btn_download) {
                logEvent(getString(ResourceIds.app_name) + "_Rotate Screen Done Button");
                // A press while a crop is pending is ignored, so its entry is not lost.
                if (savedUri != null) {
                    return;
                }
                // If insertImage fails, savedUri stays null, so a later press tries again.
                savedUri = saveBitmap(ImageRotate.this, sourceBitmap);
                rotateView.crop(savedUri).execute(rotateCallback);
            } else if (id == ViewIds.btn_back) {
                logEvent(getString(ResourceIds.app_name) + "_Rotate Screen Cancel Button");
                finish();
            } else if (id == ViewIds.btn_anticlock) {
                // The mode is set again before each turn so the frame still fits the whole image,
                // whose outline swaps sides; for example, a 400x300 image becomes 300x400 after
                // one quarter turn.
                rotateView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                rotateView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
            } else if (id == ViewIds.btn_clock) {
                rotateView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                rotateView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
            }
        }
    };

    /**
     * Success overwrites only the current cached bitmap, then removes the inserted copy and
     * finishes.
     */
    private final CropCallback rotateCallback = new CropCallback() {
        @Override
        public void onSuccess(Bitmap cropped) {
            BitmapCache.getInstance().setCurrentBitmap(cropped);
            // Runs before finish while savedUri still points at the inserted copy; onSuccess never
            // clears it.
            scanAndDelete(getPathFromUri(savedUri));
            setResult(RESULT_OK);
            finish();
        }

        // No result is set and the screen stays open: the inserted entry is removed, a toast tells
        // of the error, and Done can be pressed again.
        @Override
        public void onError(Throwable e) {
            if (savedUri != null) {
                scanAndDelete(getPathFromUri(savedUri));
                savedUri = null;
            }
            Toast.makeText(ImageRotate.this, "Unable to rotate image", Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Inserts the bitmap as a new gallery image titled by generateFileName and returns its content
     * Uri.
     */
    public Uri saveBitmap(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage returns null if the insert fails, as for a full or unwritable storage.
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, generateFileName() , null);
        return url == null ? null : Uri.parse(url);
    }

    /**
     * Resolves a content Uri to its file path through the DATA column; the activity manages the
     * cursor, so it is not closed here. An exception while reading the first row is swallowed and
     * the starting value is returned.
     */
    public String getPathFromUri(Uri contentUri) {
        String res = "";
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        startManagingCursor(cursor);
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        try {
            res = cursor.getString(columnIndex);
        } catch (Exception e) {

        }
        return res;
    }
}
