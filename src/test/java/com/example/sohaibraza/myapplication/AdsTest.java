/*
 * Checks the banner and the remote-config switches under Robolectric. A banner container shows
 * while its load is pending, hides when the load fails, and hides at once after premium is paid. A
 * remote-config fetch sets every ad switch to 3.
 */
package com.example.sohaibraza.myapplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.example.sohaibraza.myapplication.billing.AppStore;
import com.masha.photos.birthday.cake.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.ads.BannerAd;
import app.ads.RemoteConfigLoader;
import app.config.AdSwitches;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsTest {

    /**
     * AppStore's paid answer is static and outlives a test, so it is set back to unpaid after each
     * test.
     */
    @After
    public void answerUnpaidAgain() {
        AppStore.answerPaidForTests(false);
    }

    /**
     * A fresh container shows only the banner's own effect on visibility, apart from anything Main
     * did to the container in its layout.
     */
    private FrameLayout loadBannerIntoANewContainer(Main main) {
        FrameLayout container = new FrameLayout(main);
        new BannerAd(main, container).loadBanner();
        return container;
    }

    @Test
    public void theBannerHidesAfterItsFailedLoadAndAtOnceWhenAdsAreOff() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.ad_view_container).getVisibility());
        FrameLayout banner = loadBannerIntoANewContainer(main);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Running the queued main-thread work lets the pending load finish; here it fails, and the
        // failure hides the container.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());

        AppStore.answerPaidForTests(true);
        // A paid answer plus the purchase writes the paid flag, so the next loadBanner hides its
        // container at once.
        MApplication.premiumManager.purchasePremium(main);
        assertEquals(View.GONE, loadBannerIntoANewContainer(main).getVisibility());
    }

    @Test
    public void afterTheFetchTheSwitchesHoldTheDefaults() {
        // Every switch is set to -1 first, so reading 3 afterwards proves the fetch wrote each
        // one.
        AdSwitches.nativeBannerGif = AdSwitches.nativeBannerWork = AdSwitches.nativeMainScreen = -1;
        AdSwitches.interstitialGifBack = AdSwitches.interstitialWorkBack = -1;
        AdSwitches.interstitialAfterSelectScreen = AdSwitches.interstitialAfterSecondEditScreen = -1;
        AdSwitches.interstitialAfterCompleteScreen = AdSwitches.interstitialShowAdButton = -1;
        RemoteConfigLoader.fetchRemoteConfig();
        int[] switches = {AdSwitches.nativeBannerGif, AdSwitches.nativeBannerWork, AdSwitches.nativeMainScreen,
                AdSwitches.interstitialGifBack, AdSwitches.interstitialWorkBack, AdSwitches.interstitialAfterSelectScreen,
                AdSwitches.interstitialAfterSecondEditScreen, AdSwitches.interstitialAfterCompleteScreen,
                AdSwitches.interstitialShowAdButton};
        for (int value : switches) {
            assertEquals(3, value);
        }
    }
}
