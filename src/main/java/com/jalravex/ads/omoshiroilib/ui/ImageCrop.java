/*
 * Lets the user crop a cached bitmap with a free or fixed-ratio frame, and stores the crop back in
 * the shared BitmapCache. onCreate picks the source bitmap, and initViews wires one click listener
 * to every button. The ratio buttons switch the CropImageView's mode and move the selection tint.
 * Done first inserts the source bitmap into MediaStore through saveBitmap, then passes that Uri to
 * the crop call, so savedUri is the state shared by the click handler and cropCallback. Both
 * callbacks turn the Uri into a file path and scan it, so the inserted MediaStore entry is deleted
 * again.
 */
package com.jalravex.ads.omoshiroilib.ui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.CropCallback;

import app.resources.ColorResources;
import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.media.BitmapCache;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Crop screen. It edits the uncropped cached bitmap if one is set, otherwise the current one. A
 * successful crop is stored back as the current cached bitmap, and the screen returns RESULT_OK.
 */
public class ImageCrop extends BaseActivity {

    /**
     * The bitmap shown in the crop view, and the one inserted into MediaStore when Done is
     * pressed; it is never changed after onCreate.
     */
    private Bitmap sourceBitmap = null;
    /**
     * MediaStore Uri of the inserted copy of sourceBitmap, also handed to the crop call as its
     * source. onError resets it to null; onSuccess leaves it set because the screen finishes right
     * after.
     */
    private Uri savedUri = null;
    private CropImageView cropView;
    /**
     * Only one of these five carries the primary-color tint at a time; selectCropButton keeps that
     * in step with the chosen crop mode.
     */
    private ImageView freeButton, square11Button, ratio43Button, ratio34Button, ratio169Button;

    /**
     * The name holds month, day, hour, minute and second but no year, and is used as the
     * MediaStore title of the inserted image, not as a path.
     */
    private static String generateFileName() {
        String date = new SimpleDateFormat("MM_dd_HH_mm_ss").format(new Date());
        return "/Pic_" + date + ".jpg";
    }

    /**
     * Looks views up in the inflated layout and hands sourceBitmap to the crop view, so the layout
     * and the bitmap must both be ready. The free button starts out tinted as the selected one.
     */
    private void initViews() {
        cropView = findViewById(ViewIds.cropImageView);
        cropView.setImageBitmap(sourceBitmap);
        findViewById(ViewIds.btn_download).setOnClickListener(clickListener);
        findViewById(ViewIds.btn_back).setOnClickListener(clickListener);
        freeButton = findViewById(ViewIds.buttonFree);
        freeButton.setOnClickListener(clickListener);
        freeButton.setColorFilter(ContextCompat.getColor(this, ColorResources.colorPrimary));
        square11Button = findViewById(ViewIds.button1_1);
        square11Button.setOnClickListener(clickListener);
        ratio34Button = findViewById(ViewIds.button3_4);
        ratio34Button.setOnClickListener(clickListener);
        ratio43Button = findViewById(ViewIds.button4_3);
        ratio43Button.setOnClickListener(clickListener);
        ratio169Button = findViewById(ViewIds.button16_9);
        ratio169Button.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_image_crop);

        // The uncropped bitmap takes priority. If both cached bitmaps are null, sourceBitmap stays
        // null.
        if (BitmapCache.getInstance().getUncroppedBitmap() != null) {
            sourceBitmap = BitmapCache.getInstance().getUncroppedBitmap();
        } else {
            sourceBitmap = BitmapCache.getInstance().getCurrentBitmap();
        }

        // Runs last, because it needs both the content view and the chosen sourceBitmap.
        initViews();
    }

    /**
     * Scans the saved file, then removes its MediaStore entry
     */
    private void scanAndDelete(String path) {
        // scanFile returns at once and the delete happens later in the listener, which may be
        // after onSuccess has already finished this activity.
        try {
            MediaScannerConnection.scanFile(ImageCrop.this, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                    Log.i("ExternalStorage", "Scanned " + path + ":");
                    Log.i("ExternalStorage", "-> uri=" + uri);
                    // A scan that fails, or gets no path, reports no Uri and leaves nothing to delete.
                    if (uri != null) {
                        // Deleting the row by the Uri the scanner reports undoes the insert made
                        // by saveBitmap.
                        getContentResolver().delete(uri,null,null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One listener serves all seven buttons wired in initViews and branches on the view id.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == ViewIds.btn_download) {
                logEvent(getString(ResourceIds.app_name) + "_Crop Screen Done Button");
                // A press while a crop is pending is ignored, so its entry is not lost.
                if (savedUri != null) {
                    return;
                }
                // If insertImage fails, savedUri stays null, so the guard above still lets Done be
                // pressed again.
                savedUri = saveBitmap(ImageCrop.this, sourceBitmap);
                // The result arrives in cropCallback.
                cropView.crop(savedUri).execute(cropCallback);
            } else if (id == ViewIds.btn_back) {
                logEvent(getString(ResourceIds.app_name) + "_Crop Screen Back Button");
                // Back finishes with no result set, so the cached bitmaps are left unchanged.
                finish();
            } else if (id == ViewIds.button1_1) {
                // Each ratio button sets the frame's mode first and then moves the highlight to
                // itself.
                cropView.setCropMode(CropImageView.CropMode.SQUARE);
                selectCropButton(square11Button);
            } else if (id == ViewIds.button3_4) {
                cropView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                selectCropButton(ratio34Button);
            } else if (id == ViewIds.button4_3) {
                cropView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                selectCropButton(ratio43Button);
            } else if (id == ViewIds.button16_9) {
                cropView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                selectCropButton(ratio169Button);
            } else if (id == ViewIds.buttonFree) {
                cropView.setCropMode(CropImageView.CropMode.FREE);
                selectCropButton(freeButton);
            }
        }
    };

    /**
     * Tints v with the primary color and the other four white; a view that is none of the five
     * changes nothing. For example, passing ratio43Button leaves only the 4:3 icon in the primary
     * color.
     */
    private void selectCropButton(ImageView v) {
        if (v == freeButton) {
            freeButton.setColorFilter(ContextCompat.getColor(this, ColorResources.colorPrimary));
            square11Button.setColorFilter(Color.WHITE);
            ratio43Button.setColorFilter(Color.WHITE);
            ratio34Button.setColorFilter(Color.WHITE);
            ratio169Button.setColorFilter(Color.WHITE);
        } else if (v == square11Button) {
            square11Button.setColorFilter(ContextCompat.getColor(this, ColorResources.colorPrimary));
            freeButton.setColorFilter(Color.WHITE);
            ratio43Button.setColorFilter(Color.WHITE);
            ratio34Button.setColorFilter(Color.WHITE);
            ratio169Button.setColorFilter(Color.WHITE);
        } else if (v == ratio43Button) {
            ratio43Button.setColorFilter(ContextCompat.getColor(this, ColorResources.colorPrimary));
            square11Button.setColorFilter(Color.WHITE);
            freeButton.setColorFilter(Color.WHITE);
            ratio34Button.setColorFilter(Color.WHITE);
            ratio169Button.setColorFilter(Color.WHITE);
        } else if (v == ratio34Button) {
            ratio34Button.setColorFilter(ContextCompat.getColor(this, ColorResources.colorPrimary));
            square11Button.setColorFilter(Color.WHITE);
            ratio43Button.setColorFilter(Color.WHITE);
            freeButton.setColorFilter(Color.WHITE);
            ratio169Button.setColorFilter(Color.WHITE);
        } else if (v == ratio169Button) {
            ratio169Button.setColorFilter(ContextCompat.getColor(this, ColorResources.colorPrimary));
            square11Button.setColorFilter(Color.WHITE);
            ratio43Button.setColorFilter(Color.WHITE);
            ratio34Button.setColorFilter(Color.WHITE);
            freeButton.setColorFilter(Color.WHITE);
        }
    }

    /**
     * The crop view calls this once the crop started by Done ends, with either the cropped bitmap
     * or the failure.
     */
    private final CropCallback cropCallback = new CropCallback() {
        @Override
        public void onSuccess(Bitmap cropped) {
            // Only the current bitmap is replaced. The uncropped one is left as it was, so this
            // screen still prefers it the next time it opens.
            BitmapCache.getInstance().setCurrentBitmap(cropped);
            // The path lookup reads savedUri, which must still be set here; the inserted copy is
            // then removed through a media scan.
            scanAndDelete(getPathFromUri(savedUri));
            // RESULT_OK tells the caller that the current cached bitmap now holds the crop.
            setResult(RESULT_OK);
            finish();
        }

        // No result is set and the screen stays open: the inserted entry is removed, a toast tells
        // of the error, and Done can be pressed again.
        @Override
        public void onError(Throwable e) {
            // savedUri is null here when the insert itself failed, and then there is nothing to
            // remove.
            if (savedUri != null) {
                scanAndDelete(getPathFromUri(savedUri));
                savedUri = null;
            }
            Toast.makeText(ImageCrop.this, "Unable to crop image", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Returns null if insertImage fails, as for a full or unwritable storage.
     */
    public Uri saveBitmap(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage stores the bitmap as a new image in the shared image collection and returns
        // its content Uri as a string.
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, generateFileName() , null);
        return url == null ? null : Uri.parse(url);
    }

    /**
     * Finds the file path behind a MediaStore content Uri by reading the DATA column of the first
     * row. An exception while reading the value is swallowed and the starting value is returned; a
     * missing column throws before the try.
     */
    public String getPathFromUri(Uri contentUri) {
        String res = "";
        String[] proj = {MediaStore.Images.Media.DATA};
        // managedQuery ties the cursor to this activity's lifecycle, so it is not closed here.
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
