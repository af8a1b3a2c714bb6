/*
 * Robolectric checks of the two browsing screens reached from Main: saved work and GIFs. openFirst
 * drives Main to the target screen and opens the first grid cell in the pager. It leaves that
 * screen in activity and the grid size in count, and each test then reads both. The saved-work
 * test writes two JPEGs with different modification times, shares the shown page, and deletes it
 * after confirming. The GIF test first blocks the share copy with a folder to check the failure
 * path, then clears the folder and checks the copied bytes and the shared URI.
 */
package com.example.sohaibraza.myapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.masha.photos.birthday.cake.R;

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
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import app.media.FileProviderRoots;
import app.media.FileUtils;

/**
 * Native graphics mode, so the bitmaps written and read here hold real pixel data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedWorkAndGifTest {

    /** Taps a Main button, starts the screen it asks for, taps the first grid cell; returns the shown page. */
    private <T extends Activity> View openFirst(int button, Class<T> screen, int grid, int pager) {
        // Granted before Main is built, so the screen starts with all three permissions already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.findViewById(button).performClick();
        // Robolectric records the intent instead of launching it, so the next screen is built from
        // it by hand once its class has been checked.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        activity = Robolectric.buildActivity(screen, started).setup().get();
        RecyclerView cells = activity.findViewById(grid);
        // Read before the tap; the tests compare it with the number of files or GIFs they expect.
        count = cells.getAdapter().getItemCount();
        cells.getChildAt(0).performClick();
        // Runs the work the tap posted to the main looper, so the pager is shown and laid out
        // before it is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = activity.findViewById(pager);
        assertEquals(View.VISIBLE, pages.getVisibility());
        // A ViewPager keeps neighbouring pages as children too, so the shown page is the child
        // whose left edge equals the pager's scroll offset.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) return pages.getChildAt(i);
        }
        throw new AssertionError("no current page");
    }

    /**
     * Authority used to build the expected share URIs; it must equal the one the app uses when
     * sharing.
     */
    private static final String PROVIDER = "com.example.photos.birthday.cake.provider";

    /**
     * Both are set by openFirst and read by the tests after it returns.
     */
    private Activity activity;
    private int count;

    @Before
    public void forgetEarlierStorage() throws Exception {
        FileProviderRoots.forget();
    }

    /**
     * Writes a 20×20 JPEG into the PhotoOnCake folder, creating the folder if needed, and gives it
     * the stated modification time in milliseconds.
     */
    private File saveJpeg(String name, long modified) throws Exception {
        File file = new File(FileUtils.externalFile("/PhotoOnCake"), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Set after the stream is closed, since writing updates the modification time.
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void myWorkShowsSavedFilesAndDeletesTheShownOneAfterConfirming() throws Exception {
        // b.jpg gets the later time: 2,000,000 ms against 1,000,000 ms.
        File older = saveJpeg("a.jpg", 1_000_000L);
        File newer = saveJpeg("b.jpg", 2_000_000L);
        View page = openFirst(R.id.myWorkImage, MyWork.class, R.id.my_work_grid, R.id.my_work_pager);
        assertEquals(2, count);
        page.findViewById(R.id.shareImage).performClick();
        // The share starts a chooser, and the real send intent sits in its EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The first cell opens the newer file, so the grid lists the newest first.
        assertEquals(FileProvider.getUriForFile(activity, PROVIDER, newer), send.getParcelableExtra(Intent.EXTRA_STREAM));
        page.findViewById(R.id.deleteImage).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the deletion and grid refresh queued on the main looper run.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(newer.exists());
        assertTrue(older.exists());
        // The grid shrinks from two items to one.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.my_work_grid)).getAdapter().getItemCount());
    }

    @Test
    public void gifShareWritesTheGifBytesAndSendsTheFile() throws Exception {
        View page = openFirst(R.id.gifImage, GifActivity.class, R.id.gif_grid, R.id.gif_pager);
        assertEquals(3, count);
        // The path the share copies the GIF to: the external storage root, then the raw resource
        // id in decimal, then .gif.
        File file = new File(Environment.getExternalStorageDirectory(), R.raw.gif_1 + ".gif");
        // A folder where the copy should go: the copy cannot be written, so nothing is shared.
        assertTrue(file.mkdir());
        page.findViewById(R.id.shareImage).performClick();
        assertEquals("Unable to share GIF", ShadowToast.getTextOfLatestToast());
        // No chooser was started after the failed copy.
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertTrue(file.delete());
        // Runs main-looper work scheduled within the next 1.5 s, so nothing left from the first
        // tap is pending when the second one comes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        page.findViewById(R.id.shareImage).performClick();
        byte[] expected;
        try (InputStream in = activity.getResources().openRawResource(R.raw.gif_1)) {
            expected = in.readAllBytes();
        }
        // The copy matches the raw resource byte for byte.
        assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(FileProvider.getUriForFile(activity, PROVIDER, file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
