/*
 * Fills a RecyclerView with cake frame images loaded from assets in a shuffled order. Tapping a
 * row records the chosen frame, checks camera and storage permissions, and opens a dialog offering
 * camera or gallery. Either choice starts ImagePickerActivity for a result, passing the frame path
 * and fixed crop options, so the host Activity gets that result under request code 100 and any
 * permission result under 11. A blocking loading dialog opened by the constructor is dismissed
 * from binding.
 */
package com.example.sohaibraza.myapplication.adapters;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.media.AssetBitmapLoader;

import com.example.sohaibraza.myapplication.croper.ImagePickerActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalravex.ads.omoshiroilib.ui.MainEditImageActivity;
import com.masha.photos.birthday.cake.R;

import java.util.ArrayList;
import java.util.concurrent.ThreadLocalRandom;

public class ImagePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * paths supplies the bitmap shown in each row and items supplies the frame path sent to the
     * picker. Both are read through shuffledIndices, whose values run up to items.size() - 1, so
     * paths must hold at least as many entries as items.
     */
    private ArrayList<Object> paths;
    private ArrayList<Object> items;
    private Context context;
    private ProgressDialog dialog;

    private EditClickListener editClickListener = new EditClickListener();
    private PathClickListener selectClickListener = new PathClickListener();
    private int editPosition = -1;
    //set multiselect
    private boolean multiSelect = false;
    private int requestCode = 100;
    private int permissionRequestCode = 11;

    /**
     * Maps each adapter position to a distinct index into items and paths. It is built once from
     * the size at construction, so items must not grow afterwards.
     */
    private ArrayList<Integer> shuffledIndices = new ArrayList<>();

    private ImageSelectListener selectListener;

    private String cakeFramePath;

    public ImagePickerAdapter(Context context, ArrayList<Object> items, ArrayList<Object> paths) {
        this.context = context;
        this.items = items;
        this.paths = paths;

        dialog = new ProgressDialog(context);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        // The user cannot cancel this dialog, and only onBindViewHolder dismisses it, so with no
        // items it stays up.
        dialog.show();

        shuffleIndices(items.size());
    }

    private Boolean dialogShowing = false;

    /**
     * The camera and gallery launchers send identical extras except image_picker_option, which is
     * 0 for camera and 1 for gallery. Both pass a 1:1 ratio with locking off, cap output at 1000
     * by 1000, and require context to be an Activity.
     */
    private void launchCamera() {
        Intent intent = new Intent(context, ImagePickerActivity.class);
        intent.putExtra("cafeFramePath", cakeFramePath);
        intent.putExtra("image_picker_option", 0);
        intent.putExtra("lock_aspect_ratio", false);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 1000);
        intent.putExtra("max_height", 1000);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }

    private void launchGallery() {
        Intent intent = new Intent(context, ImagePickerActivity.class);
        intent.putExtra("cafeFramePath", cakeFramePath);
        intent.putExtra("image_picker_option", 1);
        intent.putExtra("lock_aspect_ratio", false);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 1000);
        intent.putExtra("max_height", 1000);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }

    /**
     * Builds a new dialog on each call. dialogShowing suppresses show() while another one is up,
     * and either button or any dismissal clears it.
     */
    private void showImageSourceDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_select_image);

        FloatingActionButton fabGallery = dialog.findViewById(R.id.fabGallery);
        FloatingActionButton fabCamera = dialog.findViewById(R.id.fabCamera);

        fabGallery.setOnClickListener(v -> {
            launchGallery();
            dialogShowing = false;
            dialog.dismiss();
        });

        fabCamera.setOnClickListener(v -> {
            dialogShowing = false;
            launchCamera();
            dialog.dismiss();
        });

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The transparent background lets the layout's own shape show. The attributes are copied
        // from the window first, so only width, height and animation change.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.SelectImageDialog;
        if (!dialogShowing)
            dialog.show();
        dialogShowing = true;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(dismissedDialog -> dialogShowing = false);
    }

    /**
     * Draws random values in [0, size) and keeps each one not yet present until all size values
     * are in, which gives a permutation. For example, size 3 might yield [2, 0, 1]. Duplicates are
     * found by a linear contains scan, so cost grows steeply with size, and size 0 leaves the list
     * empty.
     */
    private void shuffleIndices(int size) {
        while (shuffledIndices.size() < size) {
            int x = ThreadLocalRandom.current().nextInt(0, size);
            if (!shuffledIndices.contains(x)) {
                shuffledIndices.add(x);
            }
        }
    }

    @Override
    public int getItemCount() { return items.size(); }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.native_view, parent, false);
            return new ImagePickerAdapter.NativeAdViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_cake_frame, parent, false);
            return new ImagePickerAdapter.ImageViewHolder(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Every position reports type 0, so onCreateViewHolder builds an ImageViewHolder each time
        // and the cast in onBindViewHolder holds.
        return 0;
    }

    /*
        Returns true if any of the given permissions is not granted
     */
    private static Boolean hasMissingPermission(Context context, String[] permissions) {
        // Below Android 6.0 permissions are granted at install time, and a null context is treated
        // as missing none; both cases return false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Only String items get an image and a tap handler; rows holding other types are left as
        // inflated.
        if (items.get(position).getClass() == String.class) {
            ImageViewHolder viewHolder = (ImageViewHolder) holder;
            viewHolder.imageView.layout(0, 0, 0, 0);
            // The shuffled index picks the image, so with shuffledIndices [2, 0, 1] position 0
            // shows paths[2].
            viewHolder.imageView.setImageBitmap(AssetBitmapLoader.loadAssetBitmap(context, (String) paths.get(shuffledIndices.get(position))));
            viewHolder.imageView.setTag(paths.get(position));
            if (editPosition != -1)
                viewHolder.imageView.setOnClickListener(editClickListener);
            else
                viewHolder.imageView.setOnClickListener(selectClickListener);
                // A tap stores the frame at the same shuffled index. It shows the source dialog
                // only when camera and both storage permissions are granted, and otherwise
                // requests them under code 11 without opening the dialog.
                viewHolder.imageView.setOnClickListener(view -> {
                    cakeFramePath = (String) items.get(shuffledIndices.get(position));
                    final String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    if (hasMissingPermission(context, permissions)) {
                        ActivityCompat.requestPermissions((Activity) context, permissions, permissionRequestCode);
                    } else {
                        showImageSourceDialog();
                    }
                });
        }
        // Runs on every bind; the first bound row closes the constructor's loading dialog, and
        // later dismissals of the closed dialog change nothing.
        dialog.dismiss();



    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
        }
    }

    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public NativeAdViewHolder(View itemView) {
            super(itemView);

            nativeAdContainer = itemView.findViewById(R.id.native_view_admob);
        }

        FrameLayout nativeAdContainer;

    }

    /**
     * Sends the row's tag path and editPosition to the host, which must be a
     * MainEditImageActivity.
     */
    private final class EditClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String path = (String) v.getTag();
            ((MainEditImageActivity)context).loadSticker(path, editPosition);
        }
    }

    /**
     * Reports the row's tag path and the multiSelect flag to selectListener, and does nothing when
     * no listener is set.
     */
    private final class PathClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (selectListener != null)
                selectListener.onImageSelected((String) view.getTag(), multiSelect);
        }
    }

    public interface ImageSelectListener {
        void onImageSelected(final String path, final boolean multiSelect);
    }
}
