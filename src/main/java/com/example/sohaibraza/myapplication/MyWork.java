/*
 * Lists the saved JPEGs of the save folder in a three-column grid and opens a pager over them on a
 * tap. loadPaths fills the shared paths list once in onCreate, before the grid adapter is built.
 * The pager adapter is made anew on each open and reports deletions back through onImageDeleted.
 * That method trims the list, refreshes the grid and the empty message, and hides the pager when
 * nothing is left.
 */
package com.example.sohaibraza.myapplication;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.media.FileUtils;

import com.example.sohaibraza.myapplication.adapters.MyWorkAdapter;
import com.example.sohaibraza.myapplication.adapters.MyWorkPagerAdapter;
import com.jalravex.ads.omoshiroilib.ui.BaseActivity;
import com.masha.photos.birthday.cake.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Saved work: the JPEG files under /PhotoOnCake in a grid, newest first. A tap opens them in a
 * pager over the grid, where each page can be shared or deleted.
 */
public class MyWork extends BaseActivity {

    // One list, held by both the grid adapter and the pager adapter.
    private List<String> paths = new ArrayList<>();
    private MyWorkAdapter adapter;
    private RecyclerView workRecyclerView;
    private ViewPager viewPager;
    private TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work);

        workRecyclerView = findViewById(R.id.my_work_grid);
        viewPager = findViewById(R.id.my_work_pager);
        emptyText = findViewById(R.id.my_work_empty);

        loadPaths();
        adapter = new MyWorkAdapter(paths);
        adapter.setOnWorkClickListener(position -> openPager(position));
        workRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        workRecyclerView.setAdapter(adapter);

        viewPager.setVisibility(View.GONE);
        updateEmptyMessage();
    }

    /**
     * Fills paths with the .jpg files of the save folder, by lastModified descending, then by
     * name descending. A missing folder leaves the list empty.
     */
    private void loadPaths() {
        File[] files = FileUtils.externalFile("/PhotoOnCake").listFiles();
        // listFiles returns null when the folder is missing or cannot be read; the list then stays
        // empty and the empty message shows.
        if (files == null) return;
        List<File> jpegs = new ArrayList<>();
        for (File file : files) {
            // The suffix check is case-sensitive, so a file ending in .JPG is left out; folders
            // are skipped.
            if (file.isFile() && file.getName().endsWith(".jpg")) {
                jpegs.add(file);
            }
        }
        Collections.sort(jpegs, (a, b) -> {
            int byTime = Long.compare(b.lastModified(), a.lastModified());
            // Example: a.jpg and b.jpg with equal lastModified times come out with b.jpg first.
            return byTime != 0 ? byTime : b.getName().compareTo(a.getName());
        });
        for (File file : jpegs) {
            paths.add(file.getAbsolutePath());
        }
    }

    private void openPager(int position) {
        logEvent(getString(R.string.app_name) + "_Open Saved Image");
        viewPager.setAdapter(new MyWorkPagerAdapter(this, paths, paths.size()));
        viewPager.setCurrentItem(position);
        viewPager.setVisibility(View.VISIBLE);
    }

    private void updateEmptyMessage() {
        emptyText.setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Called by MyWorkPagerAdapter after it deleted the file at position.
     */
    public void onImageDeleted(int position) {
        // remove(int) removes by index, not by object. The pager's position equals the grid's,
        // since both adapters read the same list in the same order.
        paths.remove(position);
        adapter.notifyDataSetChanged();
        updateEmptyMessage();
        // With the last file gone there is nothing left to page through, so the grid with its
        // empty message is shown again.
        if (paths.isEmpty()) {
            viewPager.setVisibility(View.GONE);
        }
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
