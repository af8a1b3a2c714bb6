/*
 * Loads an image from a content Uri given in the launching intent, shows it in a zoomable preview
 * and lets the user crop, rotate, zoom, filter and decorate it before handing it to
 * MainEditImageActivity. Crop and rotate run as separate activities started for result, and
 * onActivityResult reads their output back from BitmapCache and reopens the filter panel. Filters
 * always start from the unfiltered slot, which showEffectsPanel fills only while bitmapSaved is
 * false. The Done button either saves at once or first runs StickerRenderTask, whose onBitmapReady
 * stores the rendered bitmap and then saves. The flags panelOpen, emojiMode and scaleOpen record
 * which bottom panel is showing, and each panel opener resets the other flags.
 */
package com.jalravex.ads.omoshiroilib.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.filterLib.view.StickerItem;
import com.filterLib.view.StickerView;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import com.jalravex.ads.omoshiroilib.ui.adapter.CategoryAdapter;
import com.jalravex.ads.omoshiroilib.ui.adapter.EditToolsAdapter;
import com.jalravex.ads.omoshiroilib.ui.adapter.FilterAdapter;
import com.jalravex.ads.omoshiroilib.ui.filter.FilterItem;
import com.jalravex.ads.omoshiroilib.ui.filter.FilterProcessor;
import com.xiaopo.flying.sticker.DrawableSticker;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ads.BannerAd;
import app.ads.RemoteConfigLoader;
import app.media.BitmapCache;
import app.media.ViewUtils;
import editor.task.BitmapTask;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Editing screen for one image picked from the gallery: crop, rotate, zoom, filters and emoji
 * stickers. Bitmaps move between this screen, the crop and rotate screens and the next editor
 * through BitmapCache slots. The current slot holds the image being worked on.
 */
public class CustomCropImageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set by addStickerFromAsset and read by the cancel button: 1 makes cancel empty the sticker
     * bank, and 2 makes it put currentBitmap back into the preview.
     */
    public int stickerType;
    RecyclerView effectsRecycler;
    RecyclerView toolsRecycler;
    TextView effectsTitle;
    ImageView backButton;
    ImageView downloadButton;
    RelativeLayout bottomView;
    StickerView stickerPanel;
    com.xiaopo.flying.sticker.StickerView stickerView;
    /**
     * The image being edited. Crop and rotate results, filter picks, sticker renders and setBitmap
     * replace it, and the filter panel builds its thumbnails from it.
     */
    public Bitmap currentBitmap;
    FrameLayout saveLayout;
    LinearLayoutManager effectsLayoutManager;
    LinearLayoutManager toolsLayoutManager;
    SeekBar scaleSeekBar;
    DisplayMetrics displayMetrics;
    public ImageView selectedThumb;
    public TextView selectedName;
    /**
     * Last seek bar position. It is shown with a percent sign and restored when the scale controls
     * reopen, and the reset button sets it back to 0.
     */
    private int scaleProgress = 0;
    /**
     * showEffectsPanel toggles on this flag, so callers that must open the panel set it to false
     * first, as onCreate and onActivityResult do.
     */
    private boolean panelOpen = false;
    private boolean emojiMode = false;
    private boolean scaleOpen = false;
    /**
     * View scale captured when Scale is chosen while closed; the reset button writes it back to
     * the preview.
     */
    private float initialScaleX = 0.0f;
    private float initialScaleY = 0.0f;
    /**
     * While false, the next showEffectsPanel call copies currentBitmap into the unfiltered slot.
     * Crop and rotate results clear it so that the edited image becomes the new filter base.
     */
    private boolean bitmapSaved = false;
    /**
     * True while a finger is on the seek bar; the reset button does nothing during that time.
     */
    private boolean seekTracking = false;
    public ImageViewTouch previewImage;
    EditToolsAdapter effectsAdapter         = null;
    /**
     * Blocks a second crop or rotate launch. It is cleared 1500 ms after a launch by a delayed
     * Runnable, whether or not the launched screen has returned.
     */
    private boolean            busy                = false;
    /**
     * Only the newest render is kept. applyStickers cancels an earlier one before starting
     * another.
     */
    private StickerRenderTask  renderTask;
    private LinearLayout       selectedFilterRoot;
    private View               selectedPartition;
    private FrameLayout        adContainer;
    private Uri sourceUri;
    private String framePath;
    /**
     * Maps progress to a zoom factor of progress / 50 + 1, so 0 gives 1.0, 25 gives 1.5 and 50
     * gives 2.0. The label shows the raw progress, for example "25%" at zoom 1.5.
     */
    SeekBar.OnSeekBarChangeListener scaleChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            scaleProgress = progress;
            TextView sc = findViewById(ViewIds.seekbar_value);
            sc.setText(scaleProgress + "%");
            float scaleValue = progress / 50.0f + 1.0f;
            applyZoom(scaleValue);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            seekTracking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            seekTracking = false;
        }
    };


    /**
     * The uncropped slot is filled only when it is empty, so over repeated crops it keeps the
     * image from before the first crop. Only a rotate result clears it again. The result returns
     * to onActivityResult under request code 1101.
     */
    private void openCropScreen()
    {
        if (!busy) {

            logEvent(getString(ResourceIds.app_name) + "_Filter Screen Crop Button");

            busy = true;
            if (BitmapCache.getInstance().getUncroppedBitmap() == null) {
                BitmapCache.getInstance().setUncroppedBitmap(currentBitmap);
            }
            // ImageCrop and ImageRotate read the image from the current slot and hand their result
            // back in the same slot.
            BitmapCache.getInstance().setCurrentBitmap(currentBitmap);

            Intent imageCrop = new Intent(CustomCropImageActivity.this, ImageCrop.class);
            imageCrop.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(imageCrop, 1101);

            // Releases the busy guard after 1.5 s, so rapid taps during the screen transition
            // cannot start a second crop screen.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    busy = false;
                }
            }, 1500);
        }
    }


    /**
     * Removes toolsRecycler from saveLayout so the tool list is not in the snapshot. The removal
     * is not undone, so this is called only from saveAndReturn, just before the screen finishes.
     */
    private Bitmap captureLayoutBitmap() {

        saveLayout.removeView(toolsRecycler);
        saveLayout.setDrawingCacheEnabled(true);
        saveLayout.buildDrawingCache(true);

        // The cache is copied before it is disabled, because disabling the drawing cache destroys
        // the cached bitmap.
        Bitmap b = Bitmap.createBitmap(saveLayout.getDrawingCache());
        saveLayout.setDrawingCacheEnabled(false);

        return b;
    }

    /**
     * Must run after setContentView. Besides looking up views, it wires the click listeners and
     * the scale seek bar and builds both layout managers.
     */
    private void findViews() {
        effectsRecycler = findViewById(ViewIds.recyclerview_effects);
        toolsRecycler = findViewById(ViewIds.recyclerView_tools);
        previewImage = findViewById(ViewIds.img_preview);
        backButton = findViewById(ViewIds.btn_back);
        downloadButton = findViewById(ViewIds.btn_download);
        bottomView = findViewById(ViewIds.bottom_view_2);

        effectsTitle = findViewById(ViewIds.txt_effects);
        saveLayout = findViewById(ViewIds.layout_for_save);

        scaleSeekBar = findViewById(ViewIds.seekbar_controls_scale);
        stickerPanel = findViewById(ViewIds.sticker_panel);

        stickerView = findViewById(ViewIds.sticker_view);
        // The sticker view is constrained and brought to the front so that emoji stickers draw,
        // and take touches, above the preview image.
        stickerView.setConstrained(true);
        stickerView.bringToFront();

        selectedThumb = findViewById(ViewIds.selected_filter_thumb_image);
        selectedName = findViewById(ViewIds.selected_filter_thumb_name);
        selectedFilterRoot    = findViewById(ViewIds.selected_filter_root);
        selectedPartition     = findViewById(ViewIds.selected_filter_partition);

        downloadButton.setOnClickListener(this);
        findViewById(ViewIds.btn_cancel).setOnClickListener(this);
        backButton.setOnClickListener(this);

        scaleSeekBar.setOnSeekBarChangeListener(scaleChangeListener);

        // The horizontal manager is shared by the filter list and the emoji list, which take turns
        // in effectsRecycler.
        effectsLayoutManager = new LinearLayoutManager(this);
        effectsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        toolsLayoutManager = new LinearLayoutManager(this);
        toolsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    }

    /**
     * Depends on toolsLayoutManager from findViews, so findViews has to run first.
     */
    private void setupEffectsList() {
        effectsAdapter =
                new EditToolsAdapter(this);
        toolsRecycler.setLayoutManager(toolsLayoutManager);
        toolsRecycler.setAdapter(effectsAdapter);
    }

    /**
     * Works like openCropScreen but leaves the uncropped slot alone. The result comes back under
     * request code 1102.
     */
    private void openRotateScreen() {

        if (!busy) {
            logEvent(getString(ResourceIds.app_name) + "Filter Screen Rotate Button");

            busy = true;

            BitmapCache.getInstance().setCurrentBitmap(currentBitmap);

            Intent imageRotate = new Intent(CustomCropImageActivity.this, ImageRotate.class);
            imageRotate.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(imageRotate, 1102);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    busy = false;
                }
            }, 1500);
        }
    }

    /**
     * Borders and icons are turned off first so they do not appear in the layout snapshot. If
     * anything in the try block throws, a toast is shown and the screen stays open.
     */
    private void saveAndReturn() {
        stickerView.setBorderAndIcons(false);
        try {


            // The captured layout becomes the current slot before the next editor starts, because
            // that editor reads its image from there.
            BitmapCache.getInstance().setCurrentBitmap(captureLayoutBitmap());

            Intent intent = new Intent(CustomCropImageActivity.this, MainEditImageActivity.class);

            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Passes on the frame path received in onCreate, which can be null if the launching
            // intent had no Uri.
            intent.putExtra("cakeFramePath", framePath);

            startActivity(intent);


            finish();
        } catch (Exception e) {
            Toast.makeText(CustomCropImageActivity.this, "Failed to load image", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Yes empties every BitmapCache slot and then finishes. Cancel only closes the dialog, and the
     * edits stay.
     */
    private void confirmDiscard() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("You will lost all your progress.\nAre you sure?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BitmapCache.clearAll();
                finish();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Renders onto currentBitmap. The finished bitmap arrives in StickerRenderTask.onBitmapReady,
     * which goes on to save and leave the screen.
     */
    public void applyStickers() {
        if (renderTask != null) {
            renderTask.cancel(true);
        }

        renderTask = new StickerRenderTask(this);
        renderTask.execute(currentBitmap);

    }

    @Override
    public void onActivityResult(int requestCode, int result, Intent data) {
        super.onActivityResult(requestCode, result, data);

        // Both request codes follow the same pattern: take the result from the current slot, clear
        // bitmapSaved so the next filter base is the edited image, then force the filter panel
        // open by clearing panelOpen before calling showEffectsPanel.
        if (requestCode == 1101) {
            if (result == Activity.RESULT_OK) {

                currentBitmap = BitmapCache.getInstance().getCurrentBitmap();
                if (currentBitmap != null) {
                    // Crop output can have fully transparent borders, which are trimmed so the
                    // preview fits the visible content.
                    currentBitmap = trimTransparentEdges(currentBitmap);
                }
                bitmapSaved = false;
                previewImage.setImageBitmap(currentBitmap);
                previewImage.setDisplayType(DisplayType.FIT_TO_SCREEN);
                previewImage.setScaleType(ImageView.ScaleType.MATRIX);
                previewImage.invalidate();
            } else {
                Toast.makeText(CustomCropImageActivity.this, "Cancelled", Toast.LENGTH_SHORT).show();
            }

            panelOpen = false;
            showEffectsPanel("Effects");
        }

        if (requestCode == 1102) {

            if (result == Activity.RESULT_OK) {
                previewImage.invalidate();
                currentBitmap = BitmapCache.getInstance().getCurrentBitmap();
                // Clearing the uncropped slot makes the next crop record the rotated image as its
                // starting point.
                BitmapCache.getInstance().setUncroppedBitmap(null);
                bitmapSaved = false;
                previewImage.setImageBitmap(currentBitmap);
                previewImage.setDisplayType(DisplayType.FIT_IF_BIGGER);
                previewImage.setScaleType(ImageView.ScaleType.MATRIX);
            } else {
                Toast.makeText(CustomCropImageActivity.this, "Cancelled", Toast.LENGTH_SHORT).show();
            }

            panelOpen = false;
            showEffectsPanel("Effects");
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the screen closes only through the dialog's Yes
        // button.
        confirmDiscard();

    }

    @Override
    public void onClick(View v) {

        int i = v.getId();
        if (i == ViewIds.btn_cancel) {
            if (stickerType == 1) {
                logEvent(getString(ResourceIds.app_name) + "_Cancel Stickers Button");

                // Only stickers in stickerPanel's bank are removed here. Emoji added to
                // stickerView are not affected.
                if (stickerPanel.getBank().size() > 0) {
                    stickerPanel.getBank().clear();
                    stickerPanel.invalidate();
                }
            } else if (stickerType == 2) {
                logEvent(getString(ResourceIds.app_name) + "_Cancel Effects Button");

                // Puts currentBitmap back into the current slot and the preview after an effects
                // cancel.
                BitmapCache.getInstance().setCurrentBitmap(currentBitmap);
                previewImage.setImageBitmap(currentBitmap);
                previewImage.setDisplayType(DisplayType.FIT_IF_BIGGER);
                previewImage.setScaleType(ImageView.ScaleType.MATRIX);
            }

            // Every cancel returns the bottom area to the tool list, whichever panel was open.
            ViewUtils.setVisibility(View.GONE, bottomView, effectsRecycler, effectsTitle);
            ViewUtils.setVisibility(View.VISIBLE, toolsRecycler);
        } else if (i == ViewIds.btn_download) {

            logEvent(getString(ResourceIds.app_name) + "Filter Screen Done Button");

            // Stickers in the bank must first be drawn into the bitmap. The render's onBitmapReady then
            // calls saveAndReturn, so the save happens there and not here.
            if (stickerPanel.getBank().size() > 0)
                applyStickers();
            else {
                saveAndReturn();
            }
        } else if (i == ViewIds.btn_back) {

            logEvent(getString(ResourceIds.app_name) + "_Filter Screen Back Button");

            // The back icon goes through the same discard dialog as the system back key.
            onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: layout, banner, remote config, intent extras, view lookup, decoding,
        // seeding the cache, the preview, the tool list, and finally the filter panel, which needs
        // currentBitmap.
        System.gc();
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutRes.activity_crop_image);




        adContainer  = findViewById(ViewIds.ad_view_container);

        new BannerAd(this, adContainer).loadBanner();


        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int wid = displayMetrics.widthPixels;
        int hgt = displayMetrics.heightPixels;

        RemoteConfigLoader.fetchRemoteConfig();

        // Both extras are read only when the Uri is present. Otherwise sourceUri and framePath
        // stay null.
        if (getIntent().getParcelableExtra("pathFromGallary") != null){
            sourceUri = getIntent().getParcelableExtra("pathFromGallary");
            framePath = getIntent().getStringExtra("cakeFramePath");
        }

        findViews();

        try {


            Bitmap original;
            // Before API 28 the MediaStore helper decodes the Uri. From API 28, ImageDecoder is
            // used and asked for a mutable bitmap, which it does not return by default.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                original = MediaStore.Images.Media.getBitmap(this.getContentResolver(), sourceUri);
            } else {
                ImageDecoder.Source source = ImageDecoder.createSource(this.getContentResolver(), sourceUri);
                original = ImageDecoder.decodeBitmap(source, new ImageDecoder.OnHeaderDecodedListener() {
                    @Override
                    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
                        decoder.setMutableRequired(true);
                    }
                });
            }



            // The scaled bitmap keeps the original width and height.
            currentBitmap = Bitmap.createScaledBitmap(original, original.getWidth(), original.getHeight(), false);
            try {
                if (original.isRecycled()) {
                    original.recycle();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        catch (Exception e){
            // Any decoding failure shows a toast and finishes. The return stops the code below
            // from running with no bitmap.
            e.printStackTrace();
            Toast.makeText(this, "Image cannot process. Take again!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Seeds the current slot so crop and rotate can read the image before any edit.
        BitmapCache.getInstance().setCurrentBitmap(currentBitmap);
        // Glide puts the bitmap into the preview, and gesture scaling on the ImageViewTouch is
        // turned off.
        Glide.with(this)
                .asBitmap()
                .load(currentBitmap)
                .into(previewImage);
        previewImage.setDisplayType(DisplayType.FIT_TO_SCREEN);
        previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        previewImage.setScaleEnabled(false);
        setupEffectsList();
        // Clearing panelOpen makes the following call open the filter panel rather than toggle it
        // closed.
        panelOpen = false;
        showEffectsPanel("Effects");


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties every BitmapCache slot when this screen is destroyed.
        BitmapCache.clearAll();
    }

    /**
     * Hides the filter or emoji panel and shows the rotation controls panel with a capitalised
     * heading, for example "scale" becomes "Scale". Only "scale" shows the seek bar and reset
     * button. Each call sets new click listeners in place of the previous ones.
     */
    private void setupControlsFor(String result) {
        findViewById(ViewIds.controls_linear_layout).setVisibility(View.GONE);
        findViewById(ViewIds.controls_linear_layout_rotation).setVisibility(View.VISIBLE);
        findViewById(ViewIds.controls_linear_layout_rotation).bringToFront();
        TextView tv = findViewById(ViewIds.controls_rotation_heading);
        tv.setText(result.substring(0, 1).toUpperCase() + result.substring(1));
        if (result.equals("scale")) {
            TextView sc = findViewById(ViewIds.seekbar_value);
            sc.setText(scaleProgress + "%");
            findViewById(ViewIds.btn_scale_reset).setVisibility(View.VISIBLE);
            scaleSeekBar.setVisibility(View.VISIBLE);
            scaleSeekBar.setProgress(scaleProgress);
            ImageView btn = findViewById(ViewIds.btn_scale_reset);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!seekTracking) {
                        previewImage.setScaleX(initialScaleX);
                        previewImage.setScaleY(initialScaleY);
                        scaleProgress = 0;
                        scaleSeekBar.setProgress(0);
                        TextView sc2 = findViewById(ViewIds.seekbar_value);
                        sc2.setText(scaleProgress + "%");
                    }
                }
            });
        }
        ImageView btn = findViewById(ViewIds.btn_control_done);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(ViewIds.controls_linear_layout_rotation).setVisibility(View.GONE);
                effectsAdapter.selectedPosition = -1;
                effectsAdapter.notifyDataSetChanged();
                scaleOpen = false;
            }
        });
    }

    /**
     * Acts as a toggle. When closed, it builds the filter panel; when open, it only hides the
     * controls panel. bottomView stays visible in the closing branch.
     */
    public void showEffectsPanel(String title) {
        if (!panelOpen) {
            if (!bitmapSaved) {
                // The unfiltered slot is the base. Every filter is applied to it rather than
                // to the last result, so filters never stack.
                BitmapCache.getInstance().setUnfilteredBitmap(currentBitmap);
                // For example, choosing filter 3 and then filter 5 gives filter 5 applied to the
                // unfiltered image, not to filter 3's output.
                bitmapSaved = true;
            }
            panelOpen = true;
            emojiMode = false;
            scaleOpen = false;
            findViewById(ViewIds.controls_linear_layout_rotation).setVisibility(View.GONE);
            findViewById(ViewIds.controls_linear_layout).setVisibility(View.VISIBLE);

            selectedFilterRoot.setVisibility(View.VISIBLE);
            selectedPartition.setVisibility(View.VISIBLE);
            effectsRecycler.setLayoutManager(effectsLayoutManager);
            final FilterProcessor fp = new FilterProcessor(this);
            // Thumbnails are built at 100 by 100 from currentBitmap. The list must not be empty,
            // because entry 0 is shown as the initial selection.
            List<FilterItem> items = fp.buildFilterList(currentBitmap, 100, 100);
            selectedThumb.setImageBitmap(items.get(0).getBitmap());
            selectedName.setText(items.get(0).getName());
            FilterAdapter filterAdapter = new FilterAdapter(this, items);
            effectsRecycler.setAdapter(filterAdapter);
            filterAdapter.setOnFilterSelectedListener(position -> {
                selectedThumb.setImageBitmap(items.get(position).getBitmap());
                selectedName.setText(items.get(position).getName());

                if (position == 0) {
                    // Position 0 restores the unfiltered base without running any filter.
                    currentBitmap = BitmapCache.getInstance().getUnfilteredBitmap();
                    BitmapCache.getInstance().setCurrentBitmap(currentBitmap);
                    BitmapCache.getInstance().setCurrentBitmap(currentBitmap);
                    previewImage.setImageBitmap(currentBitmap);
                    previewImage.setDisplayType(DisplayType.FIT_IF_BIGGER);
                    previewImage.setScaleType(ImageView.ScaleType.MATRIX);
                } else if (currentBitmap != null) {
                    // Other positions reload the base and filter it at full size. The result goes
                    // to the current slot, so crop, rotate and save see the filtered image.
                    currentBitmap = BitmapCache.getInstance().getUnfilteredBitmap();
                    currentBitmap = fp.applyFilter(position, currentBitmap, currentBitmap.getWidth(), currentBitmap.getHeight());
                    BitmapCache.getInstance().setCurrentBitmap(currentBitmap);
                    previewImage.setImageBitmap(currentBitmap);
                    previewImage.setDisplayType(DisplayType.FIT_IF_BIGGER);
                    previewImage.setScaleType(ImageView.ScaleType.MATRIX);
                }
            });
            effectsTitle.setText(title);
            ViewUtils.setVisibility(View.VISIBLE,
                    bottomView, effectsTitle, effectsRecycler);
        } else {
            // Closing does not reset bitmapSaved, so the next opening keeps the same unfiltered
            // base.
            panelOpen = false;
            findViewById(ViewIds.controls_linear_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Stores type for the cancel button, then decodes the asset into a Drawable and adds it to
     * stickerView, unlocked so it can be moved. The stream is closed by try-with-resources, and an
     * IOException only shows a toast.
     */
    public void addStickerFromAsset(String path, int type) {
        stickerType = type;
        try (InputStream inputStream = getAssets().open(path)) {
            Drawable drawable = Drawable.createFromStream(inputStream, null);
            stickerView.setLocked(false);
            stickerView.addSticker(new DrawableSticker(drawable));

        } catch (IOException e) {
            Toast.makeText(this, "unable to add sticker", Toast.LENGTH_SHORT).show();
        }
    }

    public void onToolSelected(String category, String result, int position) {
        // Dispatches on the tool label. Crop and Rotate launch their screens and hide both control
        // panels. Scale and Emoji's each toggle their panel between open and closed.
        if (result == "Crop") {
            openCropScreen();
            findViewById(ViewIds.controls_linear_layout_rotation).setVisibility(View.GONE);
            findViewById(ViewIds.controls_linear_layout).setVisibility(View.GONE);
        } else if (result == "Rotate") {
            openRotateScreen();
            findViewById(ViewIds.controls_linear_layout_rotation).setVisibility(View.GONE);
            findViewById(ViewIds.controls_linear_layout).setVisibility(View.GONE);
        } else if (result == "Scale") {
            if (!scaleOpen) {
                // Captures the view's current scale so the reset button can return to it.
                initialScaleX = previewImage.getScaleX();
                initialScaleY = previewImage.getScaleY();
                scaleOpen = true;
                emojiMode = false;
                panelOpen = false;
                setupControlsFor("scale");
            } else {
                scaleOpen = false;
                findViewById(ViewIds.controls_linear_layout_rotation).setVisibility(View.GONE);
            }
        } else if (result == "Emoji's") {
            if (!emojiMode) {
                showEmojiPanel(result, position);
            } else {
                emojiMode = false;
                findViewById(ViewIds.controls_linear_layout).setVisibility(View.GONE);
            }
        }

    }

    /**
     * Hides the selected-filter thumbnail and divider and sets emojiMode as the only open flag. It
     * then reuses effectsRecycler and its horizontal manager for a CategoryAdapter over the "emo/"
     * path.
     */
    private void showEmojiPanel(String result, int position) {
        selectedFilterRoot.setVisibility(View.GONE);
        selectedPartition.setVisibility(View.GONE);
        panelOpen = false;
        scaleOpen = false;
        emojiMode = true;
        findViewById(ViewIds.controls_linear_layout_rotation).setVisibility(View.GONE);
        findViewById(ViewIds.controls_linear_layout).setVisibility(View.VISIBLE);
        effectsRecycler.setLayoutManager(effectsLayoutManager);
        CategoryAdapter emojiAdapter = new CategoryAdapter(this, position, "emo/", 1);
        effectsRecycler.setAdapter(emojiAdapter);
        effectsTitle.setText("" + result);
        ViewUtils.setVisibility(View.VISIBLE,
                bottomView, effectsTitle, effectsRecycler);
    }


    /**
     * Crops away outer rows and columns whose pixels all equal Color.TRANSPARENT (0). For example,
     * in a 10 by 10 bitmap whose only opaque pixels fill x 2 to 5 and y 3 to 7, the result is left
     * 2, top 3, right 6, bottom 8, giving a 4 by 5 bitmap. A fully transparent bitmap keeps its
     * default bounds and is returned at full size.
     */
    static Bitmap trimTransparentEdges(Bitmap src) {
        int width = src.getWidth(), height = src.getHeight();
        int left = 0, right = width, top = 0, bottom = height;
        int[] pixels = new int[src.getWidth() * src.getHeight()];
        src.getPixels(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());

        // scan from each edge until non-transparent pixel found

        outerLeft:
        for (int x = 0; x < src.getWidth(); ++x) {
            for (int y = 0; y < src.getHeight(); ++y) {
                if (pixels[x + y * src.getWidth()] != Color.TRANSPARENT) {
                    left = x;
                    break outerLeft;
                }
            }
        }

        // Starts at column left, because the columns before it are already known to be fully
        // transparent.
        outerTop:
        for (int y = 0; y < src.getHeight(); ++y) {
            for (int x = left; x < src.getWidth(); ++x) {
                if (pixels[x + y * src.getWidth()] != Color.TRANSPARENT) {
                    top = y;
                    break outerTop;
                }
            }
        }

        // Scans from the last column and stops at left and top, since everything outside those
        // bounds is already known to be empty. right is exclusive, so it is x + 1.
        outerRight:
        for (int x = src.getWidth() - 1; x >= left; --x) {
            for (int y = src.getHeight() - 1; y >= top; --y) {
                if (pixels[x + y * src.getWidth()] != Color.TRANSPARENT) {
                    right = x + 1;
                    break outerRight;
                }
            }
        }

        // bottom is also exclusive. Scanning stops at top and left for the same reason as the
        // right scan.
        outerBottom:
        for (int y = src.getHeight() - 1; y >= top; --y) {
            for (int x = src.getWidth() - 1; x >= left; --x) {
                if (pixels[x + y * src.getWidth()] != Color.TRANSPARENT) {
                    bottom = y + 1;
                    break outerBottom;
                }
            }
        }

        // Width and height come from the exclusive right and bottom bounds.
        return Bitmap.createBitmap(src, left, top, right - left,
                bottom - top);
    }

    /**
     * Animates the ImageViewTouch zoom to the given factor over 1000 ms.
     */
    private void applyZoom(float value) {
        previewImage.zoomTo(value, 1000f);
    }

    /**
     * Takes finalBitmap as the current image, marks it as having alpha so transparent areas
     * survive, and stores it in the current slot before showing it.
     */
    public void setBitmap(Bitmap finalBitmap) {
        if (currentBitmap != null) {
            currentBitmap = finalBitmap;
            currentBitmap.setHasAlpha(true);
            BitmapCache.getInstance().setCurrentBitmap(currentBitmap);
        } else {
            currentBitmap = finalBitmap;
            currentBitmap.setHasAlpha(true);
            BitmapCache.getInstance().setCurrentBitmap(currentBitmap);
        }
        previewImage.setImageBitmap(currentBitmap);
    }

    /**
     * Draws the bank's stickers onto currentBitmap through BitmapTask, then finishes the save from
     * onBitmapReady.
     */
    private final class StickerRenderTask extends BitmapTask {

        public StickerRenderTask(final CustomCropImageActivity activity) {
            super(activity);
        }

        @Override
        public void drawOverlay(Canvas c, Matrix imageMatrix) {

            LinkedHashMap<Integer, StickerItem> stickerFrames = stickerPanel.getBank();

            for (Integer inkey : stickerFrames.keySet()) {

                StickerItem entry = stickerFrames.get(inkey);
                // The image matrix is applied after the sticker's own transform. postConcat
                // changes entry.matrix in place.
                entry.matrix.postConcat(imageMatrix);

                // Each sticker is drawn without anti-aliasing or bitmap filtering, with dithering
                // on.
                Paint paint = new Paint();
                paint.setAntiAlias(false);
                paint.setFilterBitmap(false);
                paint.setDither(true);
                c.drawBitmap(entry.bitmap, entry.matrix, paint);
            }
        }

        @Override
        public void onBitmapReady(final Bitmap result) {
            // The bank is emptied before saving, so the rendered stickers are not kept as live
            // stickers as well.
            stickerPanel.clearStickers();
            setBitmap(result);

            saveAndReturn();
        }

    }


}
