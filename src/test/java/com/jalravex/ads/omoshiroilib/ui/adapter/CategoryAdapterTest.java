/*
 * Taps position 3 of CategoryAdapter in three setups. With a selection listener, the tap reports
 * the path prefix plus 3.png and leaves the editor alone. Without a listener, inside
 * MainEditImageActivity, it places a sticker. Inside CustomCropImageActivity it sets stickerType
 * to 1 and shows no toast. tap builds and binds a holder directly, so no RecyclerView is needed.
 */
package com.jalravex.ads.omoshiroilib.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalravex.ads.omoshiroilib.ui.CustomCropImageActivity;
import com.jalravex.ads.omoshiroilib.ui.MainEditImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.media.BitmapCache;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryAdapterTest {

    private static void tap(CategoryAdapter adapter, Activity host, int position) {
        // The position is also passed as the view type.
        RecyclerView.ViewHolder h = adapter.onCreateViewHolder(new FrameLayout(host), position);
        adapter.onBindViewHolder(h, position);
        h.itemView.findViewById(ViewIds.img).performClick();
    }

    @Test
    public void tapsReportThePositionsPathToTheListenerOrTheHostingScreen() throws Exception {
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // MainEditImageActivity reads its photo from BitmapCache, so the photo is set before the
        // screen is built.
        BitmapCache.getInstance().setCurrentBitmap(photo);
        MainEditImageActivity edit = Robolectric.buildActivity(MainEditImageActivity.class,
                new Intent().putExtra("cakeFramePath", "cake/0.png")).setup().get();

        // A one-element array, so the lambda can store the path it receives.
        String[] picked = new String[1];
        CategoryAdapter listed = new CategoryAdapter(edit, 5, "stickers/", false);
        listed.setSelectionListener((path, details, name) -> picked[0] = path);
        tap(listed, edit, 3);
        // The path is the prefix followed by the position and .png.
        assertEquals("stickers/3.png", picked[0]);
        // With a listener, the tap goes to it and places no sticker.
        assertFalse(edit.hasStickers());

        tap(new CategoryAdapter(edit, 51, "filter/MenHair/", 1), edit, 3);
        // Without a listener, the hosting editor gets the tap and a sticker is placed.
        assertTrue(edit.hasStickers());

        // The crop screen needs a readable photo file, so the cached bitmap is saved as a PNG
        // first.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CustomCropImageActivity crop = Robolectric.buildActivity(CustomCropImageActivity.class,
                new Intent().putExtra("pathFromGallary", Uri.fromFile(png))
                        .putExtra("cakeFramePath", "cake/0.png")).setup().get();
        // Clears earlier toasts, so the null check below sees only this tap.
        ShadowToast.reset();
        tap(new CategoryAdapter(crop, 20, "emo/", 1), crop, 3);
        assertEquals(1, crop.stickerType);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
