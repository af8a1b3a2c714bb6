/*
 * Drives Main through Robolectric: the frame grid and the exit dialog, each menu item's intent or
 * dialog, and the remove-ads flow. That flow runs first with an unpaid and then with a paid store
 * answer, and the rebuilt menu and AdGate are checked afterwards.
 */
package com.example.sohaibraza.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.example.sohaibraza.myapplication.billing.AppStore;
import com.masha.photos.birthday.cake.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.resources.AdGate;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {

    /**
     * JUnit makes a new test-class instance for each test, so every test starts with its own
     * freshly set-up Main.
     */
    private Main main = Robolectric.buildActivity(Main.class,
            new Intent(RuntimeEnvironment.getApplication(), Main.class)).setup().get();

    @After
    public void unpaid() {
        AppStore.answerPaidForTests(false);
    }

    /**
     * Returns the intent the click started, or null if it started none.
     */
    private Intent clickMenu(int id) {
        shadowOf(main).clickMenuItem(id);
        return shadowOf(main).getNextStartedActivity();
    }

    private Menu menu() {
        // A PopupMenu only supplies an empty Menu object; filling it through onCreateOptionsMenu
        // shows which items Main offers in its current state.
        Menu menu = new PopupMenu(main, main.findViewById(R.id.gallery_grid)).getMenu();
        menu.clear();
        main.onCreateOptionsMenu(menu);
        return menu;
    }

    private void upgrade() {
        // Opens the remove-ads dialog from the menu and presses its upgrade button, the same path
        // a user takes to buy.
        shadowOf(main).clickMenuItem(R.id.bolockAds);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_upgrade_me).performClick();
    }

    @Test
    public void showsNineteenFramesAndBackAsksBeforeExiting() {
        RecyclerView grid = main.findViewById(R.id.gallery_grid);
        // Nineteen frames are listed, and the first thumbnail must hold a decoded bitmap right
        // after setup.
        assertEquals(19, grid.getAdapter().getItemCount());
        ImageView thumb = grid.getChildAt(0).findViewById(R.id.img);
        assertNotNull(((BitmapDrawable) thumb.getDrawable()).getBitmap());

        // Back opens an exit dialog rather than closing: cancel dismisses the dialog and keeps
        // Main, while done finishes Main.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.write_dialog_cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.write_dialog_done).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void menuItemsDoTheirPartAndRemoveAdsNeedsAPaidPurchase() {
        assertEquals(PrivacyPolicy.class.getName(), clickMenu(R.id.privacy).getComponent().getClassName());
        assertEquals(HowToUse.class.getName(), clickMenu(R.id.how_to_use).getComponent().getClassName());
        // The share item starts a chooser; the SEND intent wrapped inside it carries text that
        // contains the package name.
        Intent send = clickMenu(R.id.action_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(main.getPackageName()));
        Intent rate = clickMenu(R.id.rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), rate.getData());

        // The show-ad item shows a loading dialog, which is gone after two seconds of looper time.
        shadowOf(main).clickMenuItem(R.id.show_ad);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(loading.isShowing());

        // With the default unpaid answer the purchase fails: a toast says so, and the remove-ads
        // item stays.
        upgrade();
        assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
        assertNotNull(menu().findItem(R.id.bolockAds));

        // With a paid answer both ad items leave the rebuilt menu, and a new AdGate, reading the
        // same stored flag, reports ads off.
        AppStore.answerPaidForTests(true);
        upgrade();
        Menu premium = menu();
        assertNull(premium.findItem(R.id.bolockAds));
        assertNull(premium.findItem(R.id.show_ad));
        assertFalse(new AdGate(main).isEnabled());
    }
}
