/*
 * Serves six fixed tutorial drawables as ViewPager pages, loading each image into its page's
 * ImageView with Glide.
 */
package com.example.sohaibraza.myapplication.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.masha.photos.birthday.cake.R;

public class TutorialPagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;

    /**
     * The order of this array is the page order, and adding or removing an entry changes getCount
     * with no other edits.
     */
    private Integer [] tutorialImages = {R.drawable.tutorial_1, R.drawable.tutorial_2, R.drawable.tutorial_3, R.drawable.tutorial_4, R.drawable.tutorial_5, R.drawable.tutorial_6};

    public TutorialPagerAdapter(Context context) {

        this.context = context;
    }

    @Override
    public int getCount() {
        return tutorialImages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }

    /**
     * Each call inflates a fresh page and loads the drawable at the same index, so position must
     * be within 0..5 for the six entries.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.htu_item, null);

        ImageView tutorialView = itemView.findViewById(R.id.htu_item_image);
        Glide.with(context)
                .load(tutorialImages[position]).into(tutorialView);

        // Add the page view to the ViewPager
        container.addView(itemView, 0);
        // The view is its own page key, which satisfies the identity check in isViewFromObject and
        // lets destroyItem cast it back to View.
        return itemView;
    }
}
