/*
 * Drives the cake editor with a blank 300×300 photo taken from BitmapCache and cake frame 3. The
 * first test adds text and a sticker, then finishes. It saves one image whose side edges carry the
 * frame's colour, and shares it through the app's FileProvider. The second test blocks the save
 * folder with a plain file and checks that save and share both give up without closing the editor.
 * It then clears the file and checks that a save works on the same screen.
 */
package com.jalravex.ads.omoshiroilib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import com.masha.photos.birthday.cake.R;
import app.media.AssetBitmapLoader;
import app.media.BitmapCache;
import app.media.FileProviderRoots;
import app.media.FileUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CakeEditorTest {

    /**
     * Compares colours channel by channel with a tolerance of 15 and ignores alpha; for example,
     * red 200 against 214 passes and 200 against 216 fails.
     */
    private static void assertNear(int expected, int actual) {
        assertTrue(Math.abs(Color.red(expected) - Color.red(actual)) < 16
                && Math.abs(Color.green(expected) - Color.green(actual)) < 16
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 16);
    }

    @Before
    public void forgetEarlierStorage() throws Exception {
        FileProviderRoots.forget();
    }

    @Test
    public void textAndStickersGoOnTheCakeWhichIsSavedAndShared() {
        // The editor takes its photo from the BitmapCache singleton, so the photo is set before
        // the screen is built.
        BitmapCache.getInstance().setCurrentBitmap(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("cakeFramePath", "cake/3.png");
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, intent).setup().get();

        editor.findViewById(R.id.text).performClick();
        Dialog addText = ShadowDialog.getLatestDialog();
        addText.findViewById(R.id.add_text_btn).performClick();
        // Adding with an empty field is refused with a toast, and the same dialog is used again.
        assertEquals("Enter text first!", ShadowToast.getTextOfLatestToast());
        ((EditText) addText.findViewById(R.id.add_text_text)).setText("Happy birthday");
        addText.findViewById(R.id.add_text_btn).performClick();
        // A non-empty text becomes the editor's current sticker.
        assertTrue(editor.currentSticker instanceof com.xiaopo.flying.sticker.TextSticker);

        editor.findViewById(R.id.sticker).performClick();
        // Lets the sticker panel load before its list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView stickers = editor.findViewById(R.id.recyclerView);
        assertEquals(56, stickers.getAdapter().getItemCount());
        stickers.getChildAt(0).findViewById(R.id.img).performClick();

        editor.findViewById(R.id.btnNext).performClick();
        assertEquals("Completed!", ((TextView) editor.findViewById(R.id.editor_heading)).getText().toString());
        // Runs posted work after the switch to the completed state, before saving.
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.fabSave).performClick();
        File[] saved = FileUtils.externalFile("/PhotoOnCake").listFiles();
        // The save writes a single file into PhotoOnCake.
        assertEquals(1, saved.length);
        Bitmap cake = BitmapFactory.decodeFile(saved[0].getPath());
        // The reference colour is the frame asset's pixel at (5, 5).
        int frameColour = AssetBitmapLoader.loadAssetBitmap(editor, "cake/3.png").getPixel(5, 5);
        // Both side edges, 5 pixels in and a quarter of the way down, must show that colour; for a
        // 400-pixel-tall cake that is row 100.
        assertNear(frameColour, cake.getPixel(5, cake.getHeight() / 4));
        assertNear(frameColour, cake.getPixel(cake.getWidth() - 5, cake.getHeight() / 4));

        editor.findViewById(R.id.fabShare).performClick();
        // Share starts a chooser for a result, and the send intent is inside it.
        Intent chooser = shadowOf(editor).getNextStartedActivityForResult().intent;
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The same authority SavedWorkAndGifTest builds its expected URIs with.
        assertEquals("com.example.photos.birthday.cake.provider", shared.getAuthority());
    }

    @Test
    public void aSaveOrShareThatCannotBeWrittenKeepsTheEditorOpenForAnotherTry() throws Exception {
        BitmapCache.getInstance().setCurrentBitmap(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("cakeFramePath", "cake/3.png");
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        // A file where the folder should be: nothing can be written under it.
        File blocked = FileUtils.externalFile("/PhotoOnCake");
        // createNewFile returns true only if nothing was there yet.
        assertTrue(blocked.createNewFile());

        editor.findViewById(R.id.fabSave).performClick();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        // No dialog has been shown at all, because the failed save stopped before showing one.
        assertNull(ShadowDialog.getLatestDialog());
        editor.findViewById(R.id.fabShare).performClick();
        // A share that cannot be written starts nothing.
        assertNull(shadowOf(editor).getNextStartedActivityForResult());

        assertTrue(blocked.delete());
        editor.findViewById(R.id.fabSave).performClick();
        assertEquals(1, FileUtils.externalFile("/PhotoOnCake").listFiles().length);
        // The same editor saves once the path is free, then shows its dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
