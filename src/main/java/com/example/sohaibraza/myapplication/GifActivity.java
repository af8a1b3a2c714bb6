/*
 * Shows a fixed list of raw GIF resource ids in a two-column grid. A tap builds a pager over the
 * same ids, jumps to the tapped position and shows the pager on top. Back hides the pager before
 * it leaves the screen. The grid and the pager share the ids list, and only the pager's visibility
 * decides which of the two Back acts on.
 */
package com.example.sohaibraza.myapplication;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.sohaibraza.myapplication.adapters.GifAdapter;
import com.example.sohaibraza.myapplication.adapters.GifPagerAdapter;
import com.jalravex.ads.omoshiroilib.ui.BaseActivity;
import com.masha.photos.birthday.cake.R;

import java.util.Arrays;
import java.util.List;

/**
 * GIFs: the app's GIF resources in a grid. A tap opens them in a pager over the grid, where each
 * page can be shared.
 */
public class GifActivity extends BaseActivity {

    /**
     * Raw resource ids in display order; the grid position of a tap is the same index into this
     * list that the pager opens at.
     */
    private List<Integer> ids = Arrays.asList(R.raw.gif_1, R.raw.gif_2, R.raw.gif_3);
    private RecyclerView gifRecyclerView;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif);

        gifRecyclerView = findViewById(R.id.gif_grid);
        viewPager = findViewById(R.id.gif_pager);

        GifAdapter adapter = new GifAdapter(ids);
        adapter.setOnGifClickListener(position -> openPager(position));
        gifRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        gifRecyclerView.setAdapter(adapter);

        viewPager.setVisibility(View.GONE);
    }

    private void openPager(int position) {
        logEvent(getString(R.string.app_name) + "_Open Gif");
        // A new adapter is made on every open, and setCurrentItem comes after it because a
        // ViewPager without an adapter ignores the index.
        viewPager.setAdapter(new GifPagerAdapter(this, ids, ids.size()));
        viewPager.setCurrentItem(position);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back closes the pager first, then the screen.
        if (viewPager.getVisibility() == View.VISIBLE) {
            viewPager.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
