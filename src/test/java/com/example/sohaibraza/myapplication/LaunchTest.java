/*
 * Checks where SplashActivity leads: to HowToUse while the tutorial flag is unset, and to Main
 * once the flag holds "done". It also checks that the splash fills the ad switches along the way.
 */
package com.example.sohaibraza.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.config.AdSwitches;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    private String screenAfterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by 8 seconds, so the splash's delayed work runs and the
        // splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashOpensTheTutorialOnAFirstRunAndMainOnceItIsDone() {
        AdSwitches.interstitialWorkBack = -1;
        assertEquals(HowToUse.class.getName(), screenAfterSplash());
        // The switch was set to -1 before, so 3 here shows the splash updated it.
        assertEquals(3, AdSwitches.interstitialWorkBack);

        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(PrefKeys.prefFileName, Context.MODE_PRIVATE).edit()
                .putString(PrefKeys.tutorialKey, "done").commit();
        assertEquals(Main.class.getName(), screenAfterSplash());
    }
}
