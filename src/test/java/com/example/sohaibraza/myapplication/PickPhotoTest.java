/*
 * Follows a frame tap from Main through ImagePickerActivity to the crop screen. With permissions
 * granted, the gallery choice launches the picker and a 2000 x 1500 PNG is fed back as the gallery
 * result. The picker's bounded JPEG and the frame path then reach CustomCropImageActivity. Without
 * permissions, the tap requests them instead.
 */
package com.example.sohaibraza.myapplication;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.example.sohaibraza.myapplication.croper.ImagePickerActivity;
import com.jalravex.ads.omoshiroilib.ui.CustomCropImageActivity;
import com.masha.photos.birthday.cake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickPhotoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Main tapFirstFrame() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Runs the queued main-thread work, so the grid has laid out its children before the first
        // one is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = main.findViewById(R.id.gallery_grid);
        grid.getChildAt(0).findViewById(R.id.img).performClick();
        return main;
    }

    @Test
    public void aFrameTapBringsAGalleryPhotoBoundedTo1000ToTheCropScreen() throws Exception {
        shadowOf(app).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        Main main = tapFirstFrame();
        // fabGallery sits in the dialog the frame tap opens; the picker intent it starts carries
        // option 1, the gallery.
        ShadowDialog.getLatestDialog().findViewById(R.id.fabGallery).performClick();
        Intent pickerIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        String framePath = pickerIntent.getStringExtra("cafeFramePath");
        assertEquals(1, pickerIntent.getIntExtra("image_picker_option", -1));

        // Building the picker runs onCreate, which at once asks for a gallery pick; that request
        // is read back here.
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pickerIntent).setup().get();
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The photo is a real encoded file, since the picker decodes it through the content
        // resolver from a file Uri.
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(framePath, result.getStringExtra("cakeFramePath"));
        Uri picked = result.getParcelableExtra("path");
        Bitmap bounded = BitmapFactory.decodeFile(picked.getPath());
        // scale = min(1000 / 2000, 1000 / 1500) = 0.5, so 2000 x 1500 becomes 1000 x 750, which
        // shows the picker applied the 1000 bound.
        assertEquals(1000, bounded.getWidth());
        assertEquals(750, bounded.getHeight());

        // Main receives the picker's result as if the picker had returned, and it must pass the
        // same Uri on as pathFromGallary with the frame path unchanged.
        shadowOf(main).receiveResult(pickerIntent, Activity.RESULT_OK, result);
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomCropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(picked, crop.getParcelableExtra("pathFromGallary"));
        assertEquals(framePath, crop.getStringExtra("cakeFramePath"));
    }

    @Test
    public void withoutPermissionsAFrameTapAsksForThem() {
        // Robolectric gives each test a new application, so the other test's grants do not apply
        // here.
        Main main = tapFirstFrame();
        // The latest dialog has no gallery button, so the source chooser was not opened.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.fabGallery));
        // All three permissions are requested together, in this order.
        assertArrayEquals(new String[]{CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }
}
