/*
 * Supplies ViewPager pages for saved image files, each with share and delete buttons, inside the
 * MyWork activity; context is cast to MyWork for logging, sharing and delete callbacks. Pages load
 * their files with Glide. Sharing is guarded by a flag that resets after 1.5 seconds. Deleting
 * asks for confirmation, removes the file, tells MyWork, then moves the pager and refreshes the
 * page count.
 */
package com.example.sohaibraza.myapplication.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.sohaibraza.myapplication.MyWork;
import com.masha.photos.birthday.cake.R;

import java.io.File;
import java.util.List;

public class MyWorkPagerAdapter extends PagerAdapter {
    // Declare Variables
    private Context context;
    private LayoutInflater inflater;
    public List<String> paths;
    /**
     * Holds the image view of the most recently built page, not of the current one, because each
     * instantiateItem overwrites it.
     */
    ImageView selectedImageView;
    /**
     * Taken from the container on each instantiateItem, so it stays null until the first page is
     * built.
     */
    ViewPager viewPager = null;
    private boolean shareInProgress = false;

    public MyWorkPagerAdapter(Context context, List<String> paths, int count) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Loads into whichever page last set selectedImageView. centerInside scales a large file down
     * to fit without cropping.
     */
    private void loadImage(int position) {
        try {
            Glide
                .with(context)
                .load(new File(paths.get(position)))
                .centerInside()
                .into(selectedImageView);
            selectedImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            selectedImageView.setVisibility(View.VISIBLE);
            selectedImageView.invalidate();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    private void shareImage(int position) {
        // Sends the file at position as a JPEG stream through a chooser. context must be a MyWork,
        // or the cast throws. Request code 9999. The file goes out as a content Uri of the app's
        // FileProvider, as Android 7 and later refuse a file Uri that leaves the app.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.example.photos.birthday.cake.provider", new File(paths.get(position))));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        ((MyWork)context).startActivityForResult(Intent.createChooser(intent, "Share Image"), 9999);
    }

    /**
     * Nothing is deleted until the user confirms; the negative button only closes the dialog.
     */
    private void confirmDelete(final int position) {
        new AlertDialog.Builder(context)
            .setTitle("Delete")
            .setMessage("Your image will be deleted permanently.\nAre you sure?")
            .setIcon(R.mipmap.ic_launcher)
            .setPositiveButton(android.R.string.yes, (dialog, whichButton) -> {
                try {
                    File file = new File(paths.get(position));
                    // File.delete returns false instead of throwing when the file is missing or
                    // cannot be removed, which leads to the failure toast.
                    boolean deleted = file.delete();
                    if(deleted) {
                        ((MyWork)context).onImageDeleted(position);
                        // The size check and page moves below read paths as it stands after the
                        // onImageDeleted callback.
                        if (this.paths.size() > 0) {
                            // Deleting from the first page moves forward if another page remains,
                            // otherwise it reloads position 0. For example, deleting page 0 of 3
                            // moves to index 1. Deleting from any later page steps back one, so
                            // deleting page 2 shows page 1.
                            if (position == 0) {
                                if (this.paths.size() > 1)
                                    viewPager.setCurrentItem(position + 1);
                                else
                                    loadImage(position);
                            } else {
                                try {
                                    viewPager.setCurrentItem(position - 1);
                                } catch (Exception e) {

                                }

                            }
                        }
                        // Makes the ViewPager read the new page count from getCount.
                        notifyDataSetChanged();
                    } else {
                        Toast.makeText(context, "Failed to delete", Toast.LENGTH_SHORT).show();
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            })
            .setNegativeButton(android.R.string.no, null).show();
    }

    @Override
    public int getCount() {
        // The count is read live from the public list, so any outside change must be followed by
        // notifyDataSetChanged.
        return paths.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.mywork_view_pager_item, null);

        selectedImageView = itemView.findViewById(R.id.selectedImage);
        loadImage(position);
        View shareButton = itemView.findViewById(R.id.shareImage);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!shareInProgress) {
                    ((MyWork)context).logEvent(context.getString(R.string.app_name) + "_Share Image Button");
                    // The flag is set before sharing, so taps in the next 1500 ms are ignored
                    // until the Handler clears it on the main thread.
                    shareInProgress = true;
                    shareImage(position);
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shareInProgress = false;
                        }
                    }, 1500);
                }
            }
        });


        View deleteImage = itemView.findViewById(R.id.deleteImage);
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MyWork)context).logEvent(context.getString(R.string.app_name) + "_Delete Image Button");
                // Passes the position this page was built for; the confirmation dialog decides
                // whether anything is deleted.
                confirmDelete(position);
            }
        });
        // Add the page view to the ViewPager
        viewPager = (ViewPager) container;
        // The returned view is the page key that isViewFromObject matches and destroyItem removes.
        viewPager.addView(itemView, 0);
        return itemView;
    }
}
