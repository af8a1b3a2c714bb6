/*
 * Walks the user through the tutorial pages with one button. The page-change listener and the
 * click handler both read the adapter's count, so the label says Next before the last page and
 * Done on it. Tapping Done writes the finished flag, opens Main when the tutorial is the task's
 * first screen, and closes the screen.
 */
package com.example.sohaibraza.myapplication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.example.sohaibraza.myapplication.adapters.TutorialPagerAdapter;
import com.jalravex.ads.omoshiroilib.ui.BaseActivity;
import com.masha.photos.birthday.cake.R;

/**
 * Tutorial: the tutorial pictures in a pager and one button that moves to the next page and, on
 * the last page, marks the tutorial as done.
 */
public class HowToUse extends BaseActivity {

    private ViewPager viewPager;
    private Button nextButton;
    private TutorialPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);

        viewPager = findViewById(R.id.htu_view_pager);
        nextButton = findViewById(R.id.htu_next_button);
        adapter = new TutorialPagerAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs both for swipes and for the button's own setCurrentItem, so the label
                // follows every page change.
                updateButton(position);
            }
        });
        // The listener fires only on later changes, so the label of the first page is set here.
        updateButton(viewPager.getCurrentItem());

        nextButton.setOnClickListener(v -> {
            int current = viewPager.getCurrentItem();
            // With a count of 4, a tap on pages 0 to 2 moves on and a tap on page 3 finishes; with
            // a count of 0 the first tap finishes at once.
            if (current < adapter.getCount() - 1) {
                viewPager.setCurrentItem(current + 1);
            } else {
                finishTutorial();
            }
        });
    }

    private void updateButton(int position) {
        nextButton.setText(position < adapter.getCount() - 1 ? "Next" : "Done");
    }

    /**
     * Stores "done", which SplashActivity reads. Main opens only when the tutorial is the task's
     * only screen (started by the splash); when Main opened it, closing returns there.
     */
    private void finishTutorial() {
        logEvent(getString(R.string.app_name) + "_How to use Done");
        SharedPreferences prefs = getSharedPreferences(PrefKeys.prefFileName, Context.MODE_PRIVATE);
        prefs.edit().putString(PrefKeys.tutorialKey, "done").apply();
        if (isTaskRoot()) {
            startActivity(new Intent(this, Main.class));
        }
        finish();
    }
}
