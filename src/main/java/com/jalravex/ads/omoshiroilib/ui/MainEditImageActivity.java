/*
 * Runs the sticker step: the current cached bitmap is copied into editBitmap and previewed, and
 * the public loadCategory and loadSticker fill the effects list and place stickers on the
 * StickerView overlay. Done merges the placed stickers through StickerMergeTask, whose
 * onBitmapReady replaces editBitmap, the preview and the cached bitmap together. Download is
 * refused while any sticker is still unmerged. Otherwise saveAndOpenEditor writes editBitmap to
 * the cache and starts EditActivity after a short delay. Confirming the discard dialog, and
 * onDestroy, both clear the cached bitmaps.
 */
package com.jalravex.ads.omoshiroilib.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.filterLib.view.StickerItem;
import com.filterLib.view.StickerView;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;
import com.jalravex.ads.omoshiroilib.ui.adapter.CategoryAdapter;
import com.jalravex.ads.omoshiroilib.ui.adapter.ToolAdapter;
import com.unity3d.ads.UnityAds;

import app.resources.AdGate;
import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ads.BannerAd;
import app.ads.RemoteConfigLoader;
import app.media.AssetBitmapLoader;
import app.media.BitmapCache;
import app.media.ViewUtils;
import editor.task.BitmapTask;

import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Main edit screen. It previews the current cached bitmap, lets stickers be placed and merged into
 * it, and then hands the result to EditActivity.
 */
public class MainEditImageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Working copy of the image; each sticker merge replaces it, and it is written to the cache
     * before EditActivity opens.
     */
    public Bitmap editBitmap;
    public ImageViewTouch previewView;
    ImageView backButton;
    TextView effectsLabel;
    ImageView downloadButton;
    ToolAdapter toolAdapter = null;
    RecyclerView effectsRecycler;
    RecyclerView toolsRecycler;
    RelativeLayout bottomView;
    ImageView cancelButton;
    ProgressDialog progressDialog = null;
    ImageView doneButton;
    public LottieAnimationView doneAnimation;
    /**
     * Set by loadSticker; only mode 1 makes Cancel and Done act on the sticker bank.
     */
    public int editMode;
    StickerView stickerView;
    FrameLayout saveLayout;
    /**
     * Latest merge task, kept so that a new Done press can cancel it before starting another.
     */
    private StickerMergeTask mergeTask;
    LinearLayoutManager effectsLayoutManager;
    LinearLayoutManager toolsLayoutManager;

    /**
     * Paints every placed sticker onto the bitmap the task is given. Each sticker's own matrix is
     * post-concatenated with the matrix the task supplies, so the sticker keeps its placement and
     * then takes that mapping. This changes the stored sticker matrices, but onBitmapReady clears
     * the stickers afterwards, so the altered matrices are not reused.
     */
    private final class StickerMergeTask extends BitmapTask {
        public StickerMergeTask(MainEditImageActivity activity) {
            super(activity);
        }

        @Override
        public void drawOverlay(Canvas canvas, Matrix matrix) {
            LinkedHashMap<Integer, StickerItem> bank = stickerView.getBank();
            // Stickers are painted in the map's iteration order, so later ones cover earlier ones
            // where they overlap.
            for (Integer key : bank.keySet()) {
                StickerItem sticker = bank.get(key);
                sticker.matrix.postConcat(matrix);
                Paint paint = new Paint();
                // Bitmap filtering is off, so scaled stickers are sampled without smoothing.
                paint.setAntiAlias(false);
                paint.setFilterBitmap(false);
                paint.setDither(true);
                canvas.drawBitmap(sticker.bitmap, sticker.matrix, paint);
            }
        }

        @Override
        public void onBitmapReady(Bitmap result) {
            stickerView.clearStickers();
            editBitmap = result;
            // Keeps the cache in step with the preview, because later screens read the current
            // bitmap.
            BitmapCache.getInstance().setCurrentBitmap(editBitmap);
            previewView.setImageBitmap(editBitmap);
            previewView.invalidate();
        }
    }

    private void pauseBriefly() {
        new Handler().postDelayed(new Runnable() {
            public void run() {

            }
        }, 3000);
    }

    /**
     * Only looks up views and wires clicks. The sticker view is raised above its siblings, and the
     * done animation starts stopped and hidden. Both layout managers are created here but attached
     * later, by setupToolsList and loadCategory.
     */
    private void initViews() {
        effectsRecycler = findViewById(ViewIds.recyclerview_effects);
        toolsRecycler = findViewById(ViewIds.recyclerView_tools);
        previewView = findViewById(ViewIds.img_preview);
        backButton = findViewById(ViewIds.btn_back);
        downloadButton = findViewById(ViewIds.btn_download);
        cancelButton = findViewById(ViewIds.btn_cancel);
        doneButton = findViewById(ViewIds.btn_done);
        bottomView = findViewById(ViewIds.bottom_view_2);
        stickerView = findViewById(ViewIds.sticker_panel);
        stickerView.bringToFront();
        effectsLabel = findViewById(ViewIds.txt_effects);
        saveLayout = findViewById(ViewIds.layout_for_save);
        doneAnimation = findViewById(ViewIds.btn_done_anim);
        doneAnimation.cancelAnimation();
        doneAnimation.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        effectsLayoutManager = new LinearLayoutManager(this);
        effectsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        toolsLayoutManager = new LinearLayoutManager(this);
        toolsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    }

    private void setupToolsList() {
        toolAdapter = new ToolAdapter(MainEditImageActivity.this);
        toolsRecycler.setLayoutManager(toolsLayoutManager);
        toolsRecycler.setEnabled(false);
        toolsRecycler.setAdapter(toolAdapter);
    }

    /**
     * Writes editBitmap to the cache, then after 500 ms may show a video ad, starts EditActivity
     * with the frame path and finishes. The progress dialog is dismissed at once, before the
     * delayed step runs. If anything here throws, the dialog is dismissed too and the screen stays
     * open with a toast.
     */
    private void saveAndOpenEditor() {
        try {
            // EditActivity takes its input from the current cached bitmap.
            BitmapCache.getInstance().setCurrentBitmap(editBitmap);
            final Intent intent = new Intent(MainEditImageActivity.this, EditActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // framePath is passed on under the same extra key it arrived with.
            intent.putExtra("cakeFramePath", framePath);
            new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(() -> {
                // The ad is shown only when the AdGate reports enabled and the placement named
                // video is ready; the editor starts either way.
                if(new AdGate(this).isEnabled() && UnityAds.isReady("video")) {
                    UnityAds.show(this, "video");
                }
                startActivity(intent);
                finish();
            }, 500);
            progressDialog.dismiss();
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(MainEditImageActivity.this, "Failed to load image", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        confirmDiscard();
    }

    private void confirmDiscard() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("You will lost all your progress.\nAre you sure?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // clear cached bitmaps and finish the activity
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.btn_cancel) {
            Toast.makeText(MainEditImageActivity.this, "Cancel", Toast.LENGTH_SHORT).show();
            // Cancel drops unmerged stickers only in sticker mode. In every case it resets the
            // tool adapter's selection to -1, hides the effects panel and shows the tools list.
            if (editMode == 1 && stickerView.getBank().size() > 0) {
                stickerView.getBank().clear();
                stickerView.invalidate();
                doneAnimation.cancelAnimation();
                doneAnimation.setVisibility(View.GONE);
            }
            toolAdapter.selectedPosition = -1;
            toolAdapter.notifyDataSetChanged();
            ViewUtils.setVisibility(View.GONE, bottomView, effectsRecycler, cancelButton, effectsLabel, doneButton);
            ViewUtils.setVisibility(View.VISIBLE, toolsRecycler);
        } else if (id == ViewIds.btn_done) {
            // Done merges only when stickers are placed; the result arrives later in
            // onBitmapReady, which clears them.
            if (editMode == 1) {
                logEvent(getString(ResourceIds.app_name) + "_Main Editing Screen Paste Sticker Button");
                if (stickerView.getBank().size() > 0) {
                    applyStickers();
                }
                doneAnimation.cancelAnimation();
                doneAnimation.setVisibility(View.GONE);
            }
            // Unlike Cancel, Done leaves the effects panel open for further stickers.
            ViewUtils.setVisibility(View.VISIBLE, bottomView, effectsRecycler, cancelButton, effectsLabel, doneButton);
            ViewUtils.setVisibility(View.VISIBLE, toolsRecycler);
        } else if (id == ViewIds.btn_download) {
            // With no unmerged stickers, the dialog is shown and the save starts. Otherwise a
            // toast asks for a merge and the done animation restarts from the beginning.
            if (!hasStickers()) {
                progressDialog.show();
                saveAndOpenEditor();
                doneAnimation.cancelAnimation();
                doneAnimation.setVisibility(View.GONE);
                doneButton.setVisibility(View.VISIBLE);
            } else {
                logEvent(getString(ResourceIds.app_name) + "_Main Editing Screen Done Button");
                Toast.makeText(MainEditImageActivity.this, "Paste Current Sticker First.", Toast.LENGTH_SHORT).show();
                doneAnimation.setVisibility(View.VISIBLE);
                doneAnimation.setProgress(0f);
                doneAnimation.cancelAnimation();
                if (!doneAnimation.isAnimating())
                    doneAnimation.playAnimation();
                pauseBriefly();
            }
        } else if (id == ViewIds.btn_back) {
            logEvent(getString(ResourceIds.app_name) + "_Main Editing Screen Back Button");
            onBackPressed();
        }
    }

    private String framePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        System.gc();
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutRes.activity_edit_image);
        RemoteConfigLoader.fetchRemoteConfig();
        initViews();
        new BannerAd(this, findViewById(ViewIds.ad_view_container)).loadBanner();
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait!");
        if (getIntent().getStringExtra("cakeFramePath") != null) {
            framePath = getIntent().getStringExtra("cakeFramePath");
        } else if (getIntent().getStringExtra("cakeFramePath") != null) {
            framePath = getIntent().getStringExtra("cakeFramePath");
        }
        try {
            Bitmap cachedBitmap = BitmapCache.getInstance().getCurrentBitmap();
            // A null cached bitmap makes getWidth throw, and the catch below closes the screen
            // with a toast.
            editBitmap = Bitmap.createScaledBitmap(cachedBitmap, cachedBitmap.getWidth(), cachedBitmap.getHeight(), false);
            try {
                if (cachedBitmap.isRecycled()) {
                    cachedBitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        } catch (Exception e2) {
            e2.printStackTrace();
            Toast.makeText(MainEditImageActivity.this, "Image cannot process. Take again!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (editBitmap == null || editBitmap.isRecycled()) {
            Toast.makeText(MainEditImageActivity.this, "Unable to process Image. Please Try Again.", Toast.LENGTH_SHORT).show();
            finish();
        }

        Glide.with(MainEditImageActivity.this).asBitmap().load(editBitmap).into(previewView);
        previewView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        previewView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setupToolsList();
        // The screen opens with the MenHair category already listed.
        loadCategory("filter/MenHair/", "MenHair", 51);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared cache each time this screen is destroyed, however it was left.
        BitmapCache.clearAll();
    }

    /**
     * Label of the category now listed, or empty while the panel is closed; picking the same label
     * twice toggles the panel.
     */
    private String currentCategory = "";

    /**
     * Picking the open category's label again closes the panel. Any other label builds a new
     * CategoryAdapter from assetsPath and length, and sets a display text: three known labels get
     * fixed text, others are shown as given. While stickers are unmerged, only the done animation
     * restarts and nothing else changes.
     */
    public void loadCategory(String assetsPath, String label, int length) {
        if (!hasStickers()) {
            if (currentCategory.equalsIgnoreCase(label)) {
                currentCategory = "";
                ViewUtils.setVisibility(View.GONE, bottomView, effectsLabel, effectsRecycler);
            } else {
                currentCategory = label;
                effectsRecycler.setLayoutManager(effectsLayoutManager);
                CategoryAdapter categoryAdapter = new CategoryAdapter(MainEditImageActivity.this, length, assetsPath, 1);
                effectsRecycler.setAdapter(categoryAdapter);
                if (label.equalsIgnoreCase("MenHair"))
                    effectsLabel.setText("Men Hair");
                else if (label.equalsIgnoreCase("WomenHair"))
                    effectsLabel.setText("Women Hair");
                else if (label.equalsIgnoreCase("Beard"))
                    effectsLabel.setText("Beards");
                else
                    effectsLabel.setText("" + label);
                ViewUtils.setVisibility(View.VISIBLE, toolsRecycler);
                ViewUtils.setVisibility(View.VISIBLE, bottomView, effectsLabel, effectsRecycler, cancelButton, doneButton);
            }
        } else {
            doneAnimation.setVisibility(View.VISIBLE);
            doneAnimation.setProgress(0f);
            doneAnimation.cancelAnimation();
            doneAnimation.playAnimation();
            pauseBriefly();
        }
    }

    /**
     * Allows one unmerged sticker at a time. If one is already placed, the call only replays the
     * done animation; otherwise it loads the asset and adds it. editMode is stored in both cases.
     */
    public void loadSticker(String assetsPath, int mode) {
        editMode = mode;
        stickerView.setVisibility(View.VISIBLE);
        if (stickerView.getBank().size() > 0) {
            doneAnimation.setVisibility(View.VISIBLE);
            doneAnimation.setProgress(0f);
            doneAnimation.playAnimation();
        } else {
            try {
                Bitmap assetBitmap = AssetBitmapLoader.loadAssetBitmap(MainEditImageActivity.this, assetsPath);
                stickerView.addSticker(assetBitmap);
            } catch (Exception e) {
                // A failed load or add shows a toast instead of ending the screen.
                Toast.makeText(this, "Unable to load this sticker. Please try other.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * True while any placed sticker has not yet been merged into editBitmap.
     */
    public boolean hasStickers() {
        return stickerView.getBank().size() != 0;
    }

    public void applyStickers() {
        // An earlier merge task is cancelled before a new one starts from the current editBitmap.
        if (mergeTask != null) {
            mergeTask.cancel(true);
        }
        mergeTask = new StickerMergeTask(MainEditImageActivity.this);
        mergeTask.execute(editBitmap);
    }
}
