/*
 * Walks the HowToUse tutorial with its next button. Five taps step through pages 1 to 5. The sixth
 * tap, on the last page, stores "done" under the tutorial key, starts Main and finishes the
 * tutorial.
 */
package com.example.sohaibraza.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.masha.photos.birthday.cake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TutorialTest {

    @Test
    public void pagesThroughSixPicturesThenStoresDoneAndOpensMain() {
        Context app = RuntimeEnvironment.getApplication();
        HowToUse tutorial = Robolectric.buildActivity(HowToUse.class, new Intent(app, HowToUse.class)).setup().get();
        ViewPager pager = tutorial.findViewById(R.id.htu_view_pager);
        Button next = tutorial.findViewById(R.id.htu_next_button);
        assertEquals(6, pager.getAdapter().getCount());
        // Each tap moves exactly one page, from 0 to 1 up to 4 to 5.
        for (int page = 1; page < 6; page++) {
            next.performClick();
            assertEquals(page, pager.getCurrentItem());
        }
        // The sixth tap, on page 5 of pages 0 to 5, ends the tutorial instead of paging.
        next.performClick();
        // Read from the same preferences file and key the app writes to.
        assertEquals("done", app.getSharedPreferences(PrefKeys.prefFileName, Context.MODE_PRIVATE)
                .getString(PrefKeys.tutorialKey, null));
        assertEquals(Main.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        // The tutorial closes itself after handing over to Main.
        assertTrue(tutorial.isFinishing());
    }
}
