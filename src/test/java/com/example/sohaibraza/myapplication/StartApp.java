/*
 * Launches the app under Robolectric as a runnable entry point rather than a check. It shows the
 * launcher screen, advances time so that screen starts the next one, then shows that one too. show
 * builds each screen from its intent and lets background picture loading finish. It then draws the
 * window into a PNG under target and prints where the file went.
 */
package com.example.sohaibraza.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/** Starts the app under Robolectric (its host here): `mvn -B -q test -Dtest=StartApp`. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static Activity show(Intent intent) throws Exception {
        // The screen class is looked up by name from the intent's component; asSubclass throws if
        // that class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        for (int i = 0; i < 20; i++) { // pictures load off the main thread
            // Twenty rounds of idling and 100 ms sleeps give background threads about two seconds
            // of real time to post their results.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        // Sized to the laid-out decor view; a zero width or height makes createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, so FileOutputStream throws if target does
        // not exist there.
        String file = "target/" + screen.getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen up: " + screen.getSimpleName() + " (picture: " + file + ")");
        return activity;
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity launcher = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Advances the main-looper clock 8 s so work the launcher schedules in that time, such as
        // starting the next screen, runs; if nothing was started, show receives null and fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        show(shadowOf(launcher).getNextStartedActivity());
    }
}
