/*
 * Checks the hair step on a white 300×300 photo with cake frame 4. Tapping a hair item places a
 * sticker, and download will not move on until done has merged it. Once merged, only the central
 * square of the photo may change. Download then opens the cake editor with the frame path and the
 * very bitmap that was edited.
 */
package com.jalravex.ads.omoshiroilib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.media.BitmapCache;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HairTest {

    @Test
    public void aPlacedStickerMustBeMergedBeforeTheCakeEditorOpens() throws Exception {
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // White, so any pixel the merge touches shows up as changed.
        photo.eraseColor(Color.WHITE);
        BitmapCache.getInstance().setCurrentBitmap(photo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainEditImageActivity.class)
                .putExtra("cakeFramePath", "cake/4.png");
        MainEditImageActivity screen = Robolectric.buildActivity(MainEditImageActivity.class, intent).setup().get();
        // Waits up to five seconds for the preview to load, then idles once more for work posted
        // after it.
        for (int i = 0; i < 50 && screen.previewView.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView hair = screen.findViewById(ViewIds.recyclerview_effects);
        assertEquals(51, hair.getAdapter().getItemCount());
        hair.getChildAt(0).findViewById(ViewIds.img).performClick();
        assertTrue(screen.hasStickers());

        screen.findViewById(ViewIds.btn_download).performClick();
        // Download is refused while a placed sticker is unmerged.
        assertEquals("Paste Current Sticker First.", ShadowToast.getTextOfLatestToast());

        // AsyncTasks now run on the calling thread, so the merge happens inside the click below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        screen.findViewById(ViewIds.btn_done).performClick();
        // Delivers the results the task posted back to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.hasStickers());
        int changed = 0;
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                if (screen.editBitmap.getPixel(x, y) != Color.WHITE) {
                    changed++;
                    // Changed pixels must stay in the middle half: 75 to 224 on each axis of 300.
                    assertTrue(x >= 75 && x < 225 && y >= 75 && y < 225);
                }
            }
        }
        assertTrue(changed > 0);

        screen.findViewById(ViewIds.btn_download).performClick();
        // Runs main-looper work scheduled within the next 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cake/4.png", next.getStringExtra("cakeFramePath"));
        // The cache holds the edited bitmap itself, not a copy.
        assertSame(screen.editBitmap, BitmapCache.getInstance().getCurrentBitmap());
    }
}
