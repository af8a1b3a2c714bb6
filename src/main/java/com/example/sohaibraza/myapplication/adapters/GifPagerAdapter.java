/*
 * Supplies ViewPager pages that each show one GIF resource with a share button. Sharing copies the
 * raw GIF bytes into a file at the external storage root, wraps that file in a FileProvider
 * content Uri, and launches a chooser from the hosting GifActivity. A flag that resets after 1.5
 * seconds keeps repeated taps from starting several shares.
 */
package com.example.sohaibraza.myapplication.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.example.sohaibraza.myapplication.GifActivity;
import com.masha.photos.birthday.cake.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class GifPagerAdapter extends PagerAdapter {
    // Declare Variables
    private Context context;
    private LayoutInflater inflater;
    private List<Integer> gifResIds;
    private boolean shareInProgress = false;

    public GifPagerAdapter(Context context, List<Integer> gifResIds, int count) {
        this.context = context;
        this.gifResIds = gifResIds;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private void shareGif(int resId) {
        String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The file is named after the resource id, so id 2131230800 gives "2131230800.gif", and
        // each GIF overwrites only its own earlier copy.
        String pathToSave = resId + ".gif";
        String name = "gif_" + sdcard.substring(sdcard.lastIndexOf("/") + 1) + ".gif";
        File file = new File(sdcard, pathToSave);
        // try-with-resources closes both streams even when a read or write throws.
        try (InputStream inputStream = context.getResources().openRawResource(resId);
             FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            // Copies in chunks of up to 144000 bytes. read returns -1 only at end of stream, and
            // each write uses bytesRead, so a short final chunk writes no stale buffer bytes.
            byte[] buffer = new byte[144000];
            int bytesRead = inputStream.read(buffer);
            while (bytesRead != -1) {
                fileOutputStream.write(buffer, 0, bytesRead);
                bytesRead = inputStream.read(buffer);
            }
        } catch (IOException e) {
            // A copy that could not be written is not shared.
            Toast.makeText(context, "Unable to share GIF", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("image/gif");
        // getUriForFile throws IllegalArgumentException unless this authority matches a provider
        // declared for the app and the file lies under a path that provider exposes.
        Uri uri = FileProvider.getUriForFile(context, "com.example.photos.birthday.cake.provider", file);

        sharingIntent.putExtra(Intent.EXTRA_TITLE, name);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));

        ((GifActivity)context).startActivityForResult(Intent.createChooser(sharingIntent, "Share using"), 9999);
    }

    @Override
    public int getCount() {
        return gifResIds.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.gif_view_pager_item, null);

            GifImageView imageView = itemView.findViewById(R.id.selectedGif);
            imageView.setImageResource(gifResIds.get(position));
            View shareButton = itemView.findViewById(R.id.shareImage);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // context must be a GifActivity, because both the log call and the chooser
                    // launch cast it.
                    if (!shareInProgress) {
                        ((GifActivity)context).logEvent(context.getString(R.string.app_name) + "_Share Gif Button");
                        // The flag is set before shareGif, so further taps are ignored until the
                        // posted runnable clears it 1500 ms later, whether or not sharing
                        // succeeded.
                        shareInProgress = true;
                        shareGif(gifResIds.get(position));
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

            // Add the page view to the ViewPager
            container.addView(itemView, 0);
        // The page's view is also its key, which matches the identity check in isViewFromObject
        // and the cast in destroyItem.
        return itemView;
    }
}
