/*
 * Checks the crop and adjust screen on a 300×200 photo. The filter list starts on Original,
 * rotating clockwise swaps the sides, and a 1:1 crop makes the picture square. Done then opens the
 * main editor with the frame path and caches a capture of the save layout. useTool plays out the
 * round trip to a tool screen: it captures the intent, builds and drives the tool screen by hand,
 * checks for RESULT_OK, and feeds that result back to the crop screen.
 */
package com.jalravex.ads.omoshiroilib.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.media.BitmapCache;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdjustPhotoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps a tool, lets the screen it opens do its work with the given buttons, and returns its answer. */
    private void useTool(CustomCropImageActivity screen, int tool, Class<? extends Activity> toolScreen, int... buttons) {
        RecyclerView tools = screen.findViewById(ViewIds.recyclerView_tools);
        // The tool index is the child position in the laid-out tools list.
        tools.getChildAt(tool).findViewById(ViewIds.tools_layout).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(toolScreen.getName(), intent.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(toolScreen, intent).setup().get();
        for (int button : buttons) {
            opened.findViewById(button).performClick();
        }
        opened.findViewById(ViewIds.btn_download).performClick();
        // The tool must finish with RESULT_OK before the result is passed on.
        assertEquals(Activity.RESULT_OK, shadowOf(opened).getResultCode());
        // The result carries null data, so the changed picture checked afterwards does not come
        // through this intent.
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, null);
        // Runs main-looper work scheduled within 1.5 s of the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @Test
    public void filtersRotateCropAndDoneHandTheEditedPictureOn() throws Exception {
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, CustomCropImageActivity.class)
                .putExtra("pathFromGallary", Uri.fromFile(photo)).putExtra("cakeFramePath", "cake/2.png");
        CustomCropImageActivity screen = Robolectric.buildActivity(CustomCropImageActivity.class, intent).setup().get();
        // Runs work posted while the screen was set up, before the lists are read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView effects = screen.findViewById(ViewIds.recyclerview_effects);
        assertEquals(17, effects.getAdapter().getItemCount());
        assertEquals("Original", ((TextView) screen.findViewById(ViewIds.selected_filter_thumb_name)).getText().toString());

        // Tool 1 rotates clockwise, so 300×200 becomes 200×300.
        useTool(screen, 1, ImageRotate.class, ViewIds.btn_clock);
        assertEquals(200, screen.currentBitmap.getWidth());
        assertEquals(300, screen.currentBitmap.getHeight());

        // Tool 0 with a 1:1 crop on 200×300 keeps the shorter side, giving 200×200.
        useTool(screen, 0, ImageCrop.class, ViewIds.button1_1);
        assertEquals(200, screen.currentBitmap.getWidth());
        assertEquals(200, screen.currentBitmap.getHeight());

        screen.findViewById(ViewIds.btn_download).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainEditImageActivity.class.getName(), next.getComponent().getClassName());
        // The frame path given at the start is passed on unchanged.
        assertEquals("cake/2.png", next.getStringExtra("cakeFramePath"));
        Bitmap captured = BitmapCache.getInstance().getCurrentBitmap();
        View saveLayout = screen.findViewById(ViewIds.layout_for_save);
        // The cached picture is sized to the save layout's width.
        assertEquals(saveLayout.getWidth(), captured.getWidth());
    }
}
