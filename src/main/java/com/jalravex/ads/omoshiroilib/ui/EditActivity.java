/*
 * Composes a birthday cake photo: the cached user photo sits in a view the user can drag and
 * pinch-zoom, under a chosen cake frame, with text and image stickers on top. The result is
 * captured from mainLayout as a bitmap for the preview, the saved JPEG or a share intent. The step
 * field moves the Next button from frames (1) to text (2) to stickers (3) and then to the
 * completed preview, and the three bottom tabs jump straight to a step. The completed, imageSaved
 * and saving flags decide whether Save, Download and Share write a file or finish the screen.
 * BitmapCache is cleared on exit, on Done and in onDestroy.
 */
package com.jalravex.ads.omoshiroilib.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.filterLib.view.StickerView;
import com.jalravex.ads.omoshiroilib.ui.adapter.CategoryAdapter;
import com.masha.photos.birthday.cake.R;
import com.unity3d.ads.UnityAds;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

import app.resources.AdGate;
import app.ads.RemoteConfigLoader;
import app.config.LayoutValues;
import app.media.AssetBitmapLoader;
import app.media.BitmapCache;
import app.media.FileUtils;
import app.media.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

/**
 * A single instance is the touch listener for the photo, the click listener for every button and
 * the selection listener for the category adapter, so all user input arrives at this one object.
 */
public class EditActivity extends BaseActivity implements View.OnTouchListener, View.OnClickListener, CategoryAdapter.CategoryListener {

    /**
     * Panel view that is only hidden when the edit is completed.
     */
    StickerView stickerPanel;
    RecyclerView recyclerView;
    /**
     * Sticker view that holds both the text stickers and the drawable stickers;
     * setBorderAndIcons(false) is called on it before each capture.
     */
    com.xiaopo.flying.sticker.StickerView stickerView;
    /**
     * Photo the user moves and zooms; onTouch writes matrix into it.
     */
    ImageView userImageView;
    /**
     * The chosen frame is set as this view's background, not as its image.
     */
    ImageView frameImageView;
    /**
     * The container that showPreview and saveImage capture, so whatever is visible inside it ends
     * up in the output.
     */
    FrameLayout mainLayout;
    /**
     * Hidden until completion, then shows the captured preview bitmap.
     */
    private ImageView lastImageView;
    private Button nextButton;
    private TextView headingText = null;
    /**
     * Set once the preview is shown; after that the download button saves or finishes instead of
     * completing again.
     */
    boolean completed = false;
    /**
     * Current editing stage: 1 cake frames, 2 text, 3 stickers. Only values 1 to 3 are set, and
     * btnNext acts on each.
     */
    private int step = 1;
    /**
     * True while an add or edit text dialog is open and its keyboard was forced up; both dismiss
     * paths check it so the keyboard is toggled at most once more.
     */
    boolean textInputShown = false;
    File savedFile;
    /**
     * Last JPEG written by saveImage; the share branch builds its content URI from it.
     */
    File savedImageFile = null;
    /**
     * Set only after a successful write; the save button then does nothing and the download button
     * finishes the screen.
     */
    private boolean imageSaved = false;
    /**
     * Set before a save starts and cleared only when the write fails, so after a success the save
     * button stays inert.
     */
    private boolean saving = false;
    /**
     * Each added text sticker is appended here.
     */
    ArrayList<Sticker> stickers = new ArrayList<>();
    /**
     * Text sticker that applyGradient styles: the newest added text, or the last text sticker
     * touched.
     */
    public Sticker currentSticker = null;
    /**
     * Transform applied to the photo; savedMatrix is the snapshot taken at the start of a gesture
     * so every move is computed from that base.
     */
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    /**
     * Touch modes: NONE ignores moves, DRAG translates and ZOOM scales.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    public int touchMode = NONE;
    /**
     * Finger position at ACTION_DOWN, the origin for drag offsets.
     */
    public PointF startPoint = new PointF();
    /**
     * Centre between the two fingers, the pivot for scaling and for the zoom clamp.
     */
    public PointF midPoint = new PointF();
    /**
     * Finger distance at the second touch; the zoom factor is the current distance divided by
     * this.
     */
    public float oldDistance = 1f;
    /**
     * Both pointers' x then y at the second touch, reset to null on each new first touch.
     */
    public float[] downCoords = null;


    /**
     * Distance between the first two pointers, so the event must carry at least two; fingers at
     * (0,0) and (30,40) give 50.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((x * x) + (y * y));
    }

    /**
     * Copies the drawing cache with createBitmap before the cache is disabled, because disabling
     * it discards the cached bitmap; the copy becomes the preview image.
     */
    private void showPreview() {
        mainLayout.setDrawingCacheEnabled(true);
        mainLayout.buildDrawingCache(true);
        Bitmap b = Bitmap.createBitmap(mainLayout.getDrawingCache());
        mainLayout.setDrawingCacheEnabled(false);
        lastImageView.setVisibility(View.VISIBLE);
        lastImageView.setImageBitmap(b);
    }

    /**
     * Must run after setContentView so the ids resolve. Every button goes to onClick and the
     * photo's touches go to onTouch.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        stickerPanel = findViewById(R.id.sticker_panel);
        stickerView = findViewById(R.id.sticker_view);
        stickerView.setConstrained(true);
        mainLayout = findViewById(R.id.mainLayout);
        userImageView = findViewById(R.id.userImage);
        frameImageView = findViewById(R.id.frameImage);
        nextButton = findViewById(R.id.btnNext);
        lastImageView = findViewById(R.id.lastImageView);
        headingText = findViewById(R.id.editor_heading);
        userImageView.setOnTouchListener(this);
        findViewById(R.id.cake).setOnClickListener(this);
        findViewById(R.id.sticker).setOnClickListener(this);
        findViewById(R.id.text).setOnClickListener(this);
        findViewById(R.id.btn_download).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.fabSave).setOnClickListener(this);
        findViewById(R.id.fabShare).setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    /**
     * Captures mainLayout again and writes it as JPEG quality 100 into the PhotoOnCake directory.
     * Success sets imageSaved and returns true. An IOException shows a toast, clears saving so Save
     * can be tried again, and returns false.
     */
    private boolean saveImage() {

        // Same capture as showPreview; by the time it runs, callers have already hidden sticker
        // borders and icons so they don't end up in the file.
        mainLayout.setDrawingCacheEnabled(true);
        mainLayout.buildDrawingCache(true);
        Bitmap b = Bitmap.createBitmap(mainLayout.getDrawingCache());
        mainLayout.setDrawingCacheEnabled(false);
        Canvas comboImage = new Canvas(b);
        
        // mkdir creates only the last level, so mkdirs is tried next in case parent folders are
        // missing too.
        File myDirectory = FileUtils.externalFile("/PhotoOnCake");

        if (!myDirectory.exists()) {
            myDirectory.mkdir();
        }
        if (!myDirectory.exists()) {
            myDirectory.mkdirs();
        }
        // Each save gets a new name from FileUtils, so repeated saves or shares write separate
        // files.
        savedImageFile = new File(myDirectory + "/" + FileUtils.newImageFileName());
        // try-with-resources closes the stream on success and on failure alike.
        try (FileOutputStream out = new FileOutputStream(savedImageFile)) {
            comboImage.drawBitmap(b, 0, 0, null);
            // Quality 100 is the highest JPEG setting.
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            imageSaved = true;
            return true;
        } catch (IOException e) {
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
            saving = false;
            return false;
        }

    }

    /**
     * Reached through the back key and the back button. Yes deletes savedFile if it is set and
     * exists, clears the bitmap cache and finishes; Cancel only closes the dialog.
     */
    private void showExitDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("You will lost all your progress.\nAre you sure?");
        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (savedFile != null) {
                    if (savedFile.exists()) {
                        savedFile.delete();
                    }
                }
                BitmapCache.clearAll();
                finish();
            }
        });

        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Not cancelable, so Done is the only way out. Done clears the cache, shows a video ad only
     * when AdGate is enabled and the ad is ready, then finishes the screen.
     */
    private void showSavedDialog() {
        Dialog d = new Dialog(this);
        d.setContentView(R.layout.dialog_saved);
        Button done = d.findViewById(R.id.saved_dialog_done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                BitmapCache.clearAll();
                if (new AdGate(EditActivity.this).isEnabled()) {
                    if (UnityAds.isReady("video")) {
                        UnityAds.show(EditActivity.this, "video");
                    }
                }
                EditActivity.this.finish();
            }
        });
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // A transparent window background lets the layout's own shape show.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The current window attributes are copied first so only width and height change; the
        // dialog spans the screen width.
        layoutParams.copyFrom(d.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        d.getWindow().setAttributes(layoutParams);
        d.setCancelable(false);
        if (!d.isShowing()) {
            d.show();
        }
    }

    /**
     * Installs a new horizontal adapter each time, replacing the previous category. isCakeFrame is
     * passed through so onStickerSelected knows which kind of item was picked.
     */
    public void loadCategory(int categoryType, String assetsPath, boolean isCakeFrame) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        CategoryAdapter adapter = new CategoryAdapter(this, categoryType, assetsPath, isCakeFrame);
        recyclerView.setAdapter(adapter);
        // Picks from the list come back to this activity through onStickerSelected.
        adapter.setSelectionListener(this);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Styles currentSticker by index: 0 to 4 use a transparent background with flat white, flat
     * black or a two-colour gradient, 5 to 7 use a coloured background with white text, 8 to 10
     * use a gradient background with gradient text. currentSticker must be a non-null TextSticker,
     * or the calls or the cast throw. Any other index changes nothing.
     */
    public void applyGradient(int idx){
        // Every shader runs vertically from 0 to currentSticker.getHeight(). CLAMP repeats the end
        // colours beyond that range, and two equal colours give a flat colour. This one is used by
        // case 1.
        LinearGradient defLinearGradient = new LinearGradient(
                0f, 0f,
                0f, currentSticker.getHeight(),
                new int[]{
                        Color.parseColor("#000000"),
                        Color.parseColor("#000000")},
                null,
                Shader.TileMode.CLAMP
        );
        // Each case sets the background drawable first and the shader second, then replace and
        // invalidate so the sticker is redrawn with the new style.
        switch (idx){
            case 0:
                LinearGradient glinearGradient = new LinearGradient(
                        0f, 0f,
                        0f, currentSticker.getHeight(),
                        new int[]{
                                Color.parseColor("#FFFFFF"),
                                Color.parseColor("#FFFFFF")},
                        null,
                        Shader.TileMode.CLAMP
                );
                // requireNonNull turns a missing drawable into an immediate NullPointerException
                // instead of a null background.
                Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background);
                currentSticker.setDrawable(Objects.requireNonNull(drawable));
                ((TextSticker) currentSticker).setShader(glinearGradient);
                stickerView.replace(currentSticker);
                stickerView.invalidate();
                break;
            case 1:
                Drawable sr = ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background);
                currentSticker.setDrawable(Objects.requireNonNull(sr));
                ((TextSticker) currentSticker).setShader(defLinearGradient);
                stickerView.replace(currentSticker);
                stickerView.invalidate();
                break;
            case 2:
                LinearGradient linearGradient = new LinearGradient(
                        0f, 0f,
                        0f, currentSticker.getHeight(),
                        Color.parseColor("#FF784B"),
                        Color.parseColor("#BE3CFA"),
                        Shader.TileMode.CLAMP
                );
                Drawable d1 = ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background);
                currentSticker.setDrawable(Objects.requireNonNull(d1));
                ((TextSticker) currentSticker).setShader(linearGradient);
                stickerView.replace(currentSticker);
                stickerView.invalidate();
                break;
            case 3:
                LinearGradient linearGradient2 = new LinearGradient(
                        0f, 0f,
                        0f, currentSticker.getHeight(),
                        Color.parseColor("#FF2373"),
                        Color.parseColor("#964BFF"),
                        Shader.TileMode.CLAMP
                );
                Drawable d2 = ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background);
                currentSticker.setDrawable(Objects.requireNonNull(d2));
                ((TextSticker) currentSticker).setShader(linearGradient2);
                stickerView.replace(currentSticker);
                stickerView.invalidate();
                break;
            case 4:
                LinearGradient linearGradient3 = new LinearGradient(
                        0f, 0f,
                        0f, currentSticker.getHeight(),
                        Color.parseColor("#DC46E1"),
                        Color.parseColor("#FFBE0A"),
                        Shader.TileMode.CLAMP
                );
                Drawable d3 = ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background);
                currentSticker.setDrawable(Objects.requireNonNull(d3));
                ((TextSticker) currentSticker).setShader(linearGradient3);
                stickerView.replace(currentSticker);
                stickerView.invalidate();
                break;
            case 5:
                LinearGradient linearGradient4 = new LinearGradient(
                        0f, 0f,
                        0f, currentSticker.getHeight(),
                        Color.parseColor("#FFFFFF"),
                        Color.parseColor("#FFFFFF"),
                        Shader.TileMode.CLAMP
                );
                // From here the text stays white and only the background drawable changes, up to
                // case 7.
                Drawable d4 = ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_primary_color_background);
                currentSticker.setDrawable(Objects.requireNonNull(d4));
                ((TextSticker) currentSticker).setShader(linearGradient4);
                stickerView.replace(currentSticker);
                stickerView.invalidate();
                break;
            case 6:
                LinearGradient linearGradient5 = new LinearGradient(
                        0f, 0f,
                        0f, currentSticker.getHeight(),
                        Color.parseColor("#FFFFFF"),
                        Color.parseColor("#FFFFFF"),
                        Shader.TileMode.CLAMP
                );
                Drawable d5 = ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_orange_color_background);
                currentSticker.setDrawable(Objects.requireNonNull(d5));
                ((TextSticker) currentSticker).setShader(linearGradient5);
                stickerView.replace(currentSticker);
                stickerView.invalidate();
                break;
            case 7:
                LinearGradient linearGradient6 = new LinearGradient(
                        0f, 0f,
                        0f, currentSticker.getHeight(),
                        Color.parseColor("#FFFFFF"),
                        Color.parseColor("#FFFFFF"),
                        Shader.TileMode.CLAMP
                );
                Drawable d6 = ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_purple_color_background);
                currentSticker.setDrawable(Objects.requireNonNull(d6));
                ((TextSticker) currentSticker).setShader(linearGradient6);
                stickerView.replace(currentSticker);
                stickerView.invalidate();
                break;
            case 8:
                LinearGradient linearGradient7 = new LinearGradient(
                        0f, 0f,
                        0f, currentSticker.getHeight(),
                        Color.parseColor("#FF2373"),
                        Color.parseColor("#964BFF"),
                        Shader.TileMode.CLAMP
                );
                // Cases 8 to 10 share one gradient background and differ only in the text
                // gradient.
                Drawable d7 = ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_gradient_background);
                currentSticker.setDrawable(Objects.requireNonNull(d7));
                ((TextSticker) currentSticker).setShader(linearGradient7);
                stickerView.replace(currentSticker);
                stickerView.invalidate();
                break;
            case 9:
                LinearGradient linearGradient8 = new LinearGradient(
                        0f, 0f,
                        0f, currentSticker.getHeight(),
                        Color.parseColor("#DC46E1"),
                        Color.parseColor("#FFBE0A"),
                        Shader.TileMode.CLAMP
                );
                Drawable d8 = ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_gradient_background);
                currentSticker.setDrawable(Objects.requireNonNull(d8));
                ((TextSticker) currentSticker).setShader(linearGradient8);
                stickerView.replace(currentSticker);
                stickerView.invalidate();
                break;
            case 10:
                LinearGradient linearGradient9 = new LinearGradient(
                        0f, 0f,
                        0f, currentSticker.getHeight(),
                        Color.parseColor("#FF784B"),
                        Color.parseColor("#BE3CFA"),
                        Shader.TileMode.CLAMP
                );
                Drawable d9 = ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_gradient_background);
                currentSticker.setDrawable(Objects.requireNonNull(d9));
                ((TextSticker) currentSticker).setShader(linearGradient9);
                stickerView.replace(currentSticker);
                stickerView.invalidate();
                break;
            default:break;
        }

    }

    /**
     * Opens a bottom dialog for new text. Saving with empty text only shows a toast and keeps the
     * dialog open. Otherwise a black TextSticker is created, sized, made current, recorded and
     * added to stickerView.
     */
    public void showAddTextDialog() {
        Dialog d = new Dialog(this);
        d.setContentView(R.layout.add_text_dialog);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        Button save = d.findViewById(R.id.add_text_btn);
        EditText text = d.findViewById(R.id.add_text_text);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact empty string is refused; text made only of spaces is accepted.
                String editText = text.getText().toString();
                if (editText.equals("")) {
                    Toast.makeText(EditActivity.this, "Enter text first!", Toast.LENGTH_SHORT).show();
                } else {
                    TextSticker textSticker = new TextSticker(getApplicationContext());
                    textSticker.setText(editText);
                    textSticker.setTextColor(Color.BLACK);
                    currentSticker = textSticker;
                    // Sizing runs after the text is set so it measures the final string.
                    textSticker.resizeText();
                    stickers.add(textSticker);
                    stickerView.addSticker(textSticker);
                    stickerView.invalidate();
                    // A fresh listener replaces the previous one each time a text is added. A touched
                    // text sticker becomes current; a double-tapped one opens the edit dialog.
                    stickerView.setOnStickerOperationListener(new com.xiaopo.flying.sticker.StickerView.OnStickerOperationListener() {
                        @Override
                        public void onStickerDeleted(Sticker sticker) {
                            Log.d("custom_test", "onStickerDeleted");
                        }

                        @Override
                        public void b(Sticker sticker) {
                        }

                        @Override
                        public void c(Sticker sticker) {
                        }

                        @Override
                        public void d(Sticker sticker) {
                        }

                        @Override
                        public void onStickerTouchedDown(Sticker sticker) {
                            // Only text stickers become current, so applyGradient never receives a
                            // drawable sticker through this path.
                            if (sticker instanceof TextSticker) {
                                currentSticker = sticker;
                            }
                        }

                        @Override
                        public void f(Sticker sticker) {
                        }

                        @Override
                        public void g(Sticker sticker) {
                        }

                        @Override
                        public void onStickerDoubleTapped(Sticker sticker) {
                            if (sticker instanceof TextSticker) {
                                showEditTextDialog(sticker);
                            }
                        }

                        @Override
                        public void i(Sticker sticker) {
                        }
                    });
                    // The keyboard is toggled and the flag cleared before dismiss, so the dismiss
                    // listener won't toggle it a second time.
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    textInputShown = false;
                    d.dismiss();
                }
            }
        });
        // Runs for every dismissal, including back or a touch outside; it toggles the keyboard
        // only if the save button did not already do so.
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (textInputShown) {
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    textInputShown = false;
                }
            }
        });
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        d.getWindow().setBackgroundDrawableResource(R.color.text_add_drawable);
        layoutParams.copyFrom(d.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        d.getWindow().setAttributes(layoutParams);
        d.setCancelable(true);
        text.setEnabled(true);
        text.requestFocus();
        // The keyboard is forced up before the dialog shows, and the flag is set only when the
        // dialog is actually shown.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        if (!d.isShowing()) {
            textInputShown = true;
            d.show();
        }
    }

    /**
     * 919 is the request code used by the share chooser. Whatever the result code, returning from
     * sharing may show a video ad and then closes the editor.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 919) {
            if (new AdGate(this).isEnabled()) {
                if (UnityAds.isReady("video")) {
                    UnityAds.show(this, "video");
                }
            }
            finish();
        }
    }

    /**
     * Back never closes the screen directly; leaving always goes through the confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Dispatches by view id. The tabs set step directly and swap the three tab icons so only the
     * active one is highlighted.
     */
    @SuppressLint({"ClickableViewAccessibility","SetTextI18n"})
    @Override
    public void onClick(View v) {
        // Jumping to frames resets the flow to step 1, so Next walks through text and stickers
        // again.
        if (v.getId() == R.id.cake) {
            ((ImageView) this.findViewById(R.id.cake)).setImageResource(R.drawable.ic_cake_bottom_active);
            ((ImageView) this.findViewById(R.id.sticker)).setImageResource(R.drawable.ic_stickers_bottom);
            ((ImageView) this.findViewById(R.id.text)).setImageResource(R.drawable.ic_text_bottom);
            loadCategory(LayoutValues.cakeFrameCount, "cake/", true);
            step = 1;
            nextButton.setText("Next");
        } else if (v.getId() == R.id.sticker) {
            ((ImageView) this.findViewById(R.id.cake)).setImageResource(R.drawable.ic_cake_bottom);
            ((ImageView) this.findViewById(R.id.sticker)).setImageResource(R.drawable.ic_stickers_bottom_active);
            ((ImageView) this.findViewById(R.id.text)).setImageResource(R.drawable.ic_text_bottom);
            loadCategory(LayoutValues.stickerCount, "stickers/", false);
            // Choosing the sticker tab jumps to the last step, so the next Next completes the
            // edit.
            step = 3;
            nextButton.setText("Finish");
        } else if (v.getId() == R.id.text) {
            ((ImageView) this.findViewById(R.id.cake)).setImageResource(R.drawable.ic_cake_bottom);
            ((ImageView) this.findViewById(R.id.sticker)).setImageResource(R.drawable.ic_stickers_bottom);
            ((ImageView) this.findViewById(R.id.text)).setImageResource(R.drawable.ic_text_bottom_active);
            loadCategory(LayoutValues.textStyleCount, "text/", false);
            step = 2;
            nextButton.setText("Next");
            // The text tab opens the add text dialog every time it is pressed.
            showAddTextDialog();
        } else if (v.getId() == R.id.btn_back) {
            logEvent(getString(R.string.app_name) + "_" + "Final Edit Screen Cancel button");
            onBackPressed();
        } else if (v.getId() == R.id.fabSave) {
            // Both flags must be false, so taps during or after a successful save do nothing;
            // saveImage clears saving on failure so a retry is possible.
            if (!imageSaved && !saving) {
                logEvent(getString(R.string.app_name) + "_" + "Final Edit Screen Save Image Button");
                saving = true;
                if (saveImage()) {
                    showSavedDialog();
                }
            }
        } else if (v.getId() == R.id.fabShare) {
            logEvent(getString(R.string.app_name) + "_" + "Final Edit Screen Share Image Button");
            // Share writes a new capture every time, whether or not the image was already saved,
            // and stops if that write fails. The FileProvider authority must match the provider
            // declared for the app, or getUriForFile throws.
            if (!saveImage()) {
                return;
            }
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            // The saved file is shared through a content URI instead of a file path.
            Uri contentUri = FileProvider.getUriForFile(this, "com.example.photos.birthday.cake.provider", savedImageFile);
            share.putExtra(Intent.EXTRA_STREAM, contentUri);
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // The chooser is started for a result so onActivityResult can close the editor once
            // sharing returns.
            startActivityForResult(Intent.createChooser(share, "Share Image"), 919);
        } else if (v.getId() == R.id.btn_download) {
            // first press finishes editing and shows the result, later presses save or leave
            if (!completed) {
                logEvent(getString(R.string.app_name) + "_" + "Final Edit Screen done editing button");
                // Borders and handles are hidden before the capture so they are not in the
                // preview.
                stickerView.setBorderAndIcons(false);
                showPreview();
                // Editing tools, the live layers and the back button are hidden, leaving the
                // preview and the save and share row.
                ViewUtils.setVisibility(View.GONE,findViewById(R.id.cake_bottom_tools),findViewById(R.id.mainView),findViewById(R.id.btn_back));
                ViewUtils.setVisibility(View.GONE,findViewById(R.id.userImage),findViewById(R.id.frameImage),findViewById(R.id.sticker_panel),findViewById(R.id.sticker_view));
                ViewUtils.setVisibility(View.VISIBLE,findViewById(R.id.save_linear_layout));
                ViewUtils.setVisibility(View.VISIBLE,findViewById(R.id.lastImageView));
                headingText.setText("Completed!");
                // Detaching the touch listener freezes the photo's position once the preview is
                // taken.
                userImageView.setOnTouchListener(null);
                completed = true;
            } else {
                // With the image already saved, this press leaves the screen, with an optional ad
                // first.
                if (imageSaved) {
                    logEvent(getString(R.string.app_name) + "_" + "Final Edit Screen done save and share buttons");
                    stickerView.setBorderAndIcons(false);
                    if (new AdGate(this).isEnabled()) {
                        if (UnityAds.isReady("video")) {
                            UnityAds.show(this, "video");
                        }
                    }
                    finish();
                } else {
                    // Not yet saved: the press saves and shows the saved dialog; on failure the
                    // screen stays and the button can be tried again.
                    stickerView.setBorderAndIcons(false);
                    if (saveImage()) {
                        showSavedDialog();
                    }
                }
            }
        } else if (v.getId() == R.id.btnNext) {
            // Next moves 1 to 2 to 3: from frames it opens text styles and the add text dialog,
            // from text it opens stickers and relabels the button Finish, and at 3 it completes
            // the edit.
            if (step == 1) {
                step = step + 1;
                ((ImageView) this.findViewById(R.id.cake)).setImageResource(R.drawable.ic_cake_bottom);
                ((ImageView) this.findViewById(R.id.sticker)).setImageResource(R.drawable.ic_stickers_bottom);
                ((ImageView) this.findViewById(R.id.text)).setImageResource(R.drawable.ic_text_bottom_active);
                loadCategory(LayoutValues.textStyleCount, "text/", false);
                showAddTextDialog();
            } else if (step == 2) {
                step = step + 1;
                ((ImageView) this.findViewById(R.id.cake)).setImageResource(R.drawable.ic_cake_bottom);
                ((ImageView) this.findViewById(R.id.sticker)).setImageResource(R.drawable.ic_stickers_bottom_active);
                ((ImageView) this.findViewById(R.id.text)).setImageResource(R.drawable.ic_text_bottom);
                loadCategory(LayoutValues.stickerCount, "stickers/", false);
                nextButton.setText("Finish");
            } else if (step == 3) {
                stickerView.setBorderAndIcons(false);
                showPreview();
                ViewUtils.setVisibility(View.GONE,findViewById(R.id.cake_bottom_tools),findViewById(R.id.mainView),findViewById(R.id.btn_back));
                ViewUtils.setVisibility(View.GONE,findViewById(R.id.userImage),findViewById(R.id.frameImage),findViewById(R.id.sticker_panel),findViewById(R.id.sticker_view));
                ViewUtils.setVisibility(View.VISIBLE,findViewById(R.id.save_linear_layout));
                ViewUtils.setVisibility(View.VISIBLE,findViewById(R.id.lastImageView));
                headingText.setText("Completed!");
                userImageView.setOnTouchListener(null);
                completed = true;
            }
        }

    }

    /**
     * requestWindowFeature must come before setContentView, and initViews after it. If the cached
     * photo can't be read, the screen shows a toast and closes before anything else is set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.edit_activity);
        RemoteConfigLoader.fetchRemoteConfig();
        initViews();
        // Path of the frame chosen before this screen; if loading it fails only a toast is shown
        // and the editor still opens.
        String cakeFramePath = getIntent().getStringExtra("cakeFramePath");
        Bitmap b;
        try {
            Bitmap cachedBitmap = BitmapCache.getInstance().getCurrentBitmap();
            // A copy at the same size; any failure here, such as a missing cached bitmap, goes to
            // the outer catch and closes the screen.
            b = Bitmap.createScaledBitmap(cachedBitmap, cachedBitmap.getWidth(), cachedBitmap.getHeight(), false);
            try {
                if (cachedBitmap.isRecycled()) {
                    cachedBitmap.recycle();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Image cannot process. Take again!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (b != null) {
            // Glide shows the cached bitmap itself; the copy b only serves as the null check.
            Glide.with(this).asBitmap().load(BitmapCache.getInstance().getCurrentBitmap()).into(userImageView);
            userImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // The editor opens on the cake frame list with the cake tab highlighted, matching step 1.
        loadCategory(LayoutValues.cakeFrameCount, "cake/", true);
        ((ImageView) this.findViewById(R.id.cake)).setImageResource(R.drawable.ic_cake_bottom_active);
        try {
            frameImageView.setBackground(new BitmapDrawable(getResources(), AssetBitmapLoader.loadAssetBitmap(this, cakeFramePath)));
        } catch (Exception e) {
            Toast.makeText(this, "No frame selected", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clearing the cache here covers exits that don't pass through the dialogs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BitmapCache.clearAll();
    }

    /**
     * The first touch switches the photo from FIT_CENTER to MATRIX, and it stays MATRIX after
     * that. Returning true consumes every event so the rest of the gesture keeps arriving here.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (userImageView.getScaleType() == ImageView.ScaleType.FIT_CENTER) {
            userImageView.setScaleType(ImageView.ScaleType.MATRIX);
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The snapshot lets each move rebuild the transform from the gesture start instead
                // of adding up small steps.
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = DRAG;
                downCoords = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDistance = spacing(event);
                // Two fingers 10 pixels apart or less are too close to give a steady ratio, so
                // zoom is not entered and drag mode stays.
                if (oldDistance > 10.0f) {
                    savedMatrix.set(matrix);
                    midPoint(midPoint, event);
                    touchMode = ZOOM;
                }
                downCoords = new float[4];
                downCoords[0] = event.getX(0);
                downCoords[1] = event.getX(1);
                downCoords[2] = event.getY(0);
                downCoords[3] = event.getY(1);
                rotation(event);
                break;
            case MotionEvent.ACTION_UP:
            // Lifting either finger ends the gesture; a finger left down does nothing until a new
            // first touch.
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == DRAG) {
                    matrix.set(savedMatrix);
                    // The offset is from the down point, so moving from (100,100) to (130,90)
                    // translates the snapshot by (30,-10).
                    matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (touchMode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // Fingers moving from 100 to 150 pixels apart give 1.5x the snapshot scale
                        // around the midpoint.
                        float scale = newDist / oldDistance;
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                    // keep the zoom between 0.2x and 4.5x
                    float[] values = new float[9];
                    matrix.getValues(values);
                    float scaleX = values[Matrix.MSCALE_X];
                    float scaleY = values[Matrix.MSCALE_Y];
                    // If scaleX has fallen to 0.1, factor 0.2 / 0.1 = 2 brings it back to 0.2;
                    // scaleY is corrected by its own factor.
                    if(scaleX <= 0.2f) {
                        float newScaleFactorX = 0.2f / scaleX;
                        float newScaleFactorY = 0.2f / scaleY;
                        matrix.postScale(newScaleFactorX, newScaleFactorY, midPoint.x, midPoint.y);
                    } else if (scaleX >= 4.5f) {
                        float newScaleFactorX = 4.5f / scaleX;
                        float newScaleFactorY = 4.5f / scaleY;
                        matrix.postScale(newScaleFactorX, newScaleFactorY, midPoint.x, midPoint.y);
                    }
                }
                break;
        }
        // The matrix is applied on every event, even when it did not change.
        userImageView.setImageMatrix(matrix);
        return true;
    }

    /**
     * Picks from the category list arrive here. A cake frame replaces the frame background;
     * anything else is opened from assets and added as a new DrawableSticker, with the sticker
     * view unlocked first. An unreadable asset only shows a toast.
     */
    @Override
    public void onStickerSelected(String assetsPath, boolean isCakeFrame, String categoryPreviewImage) {
        if (isCakeFrame) {
            frameImageView.setBackground(new BitmapDrawable(getResources(), AssetBitmapLoader.loadAssetBitmap(this, assetsPath)));
        } else {
            // try-with-resources closes the asset stream after the drawable is decoded.
            try (InputStream inputStream = this.getAssets().open(assetsPath)) {
                Drawable d = Drawable.createFromStream(inputStream, null);
                stickerView.setLocked(false);
                stickerView.addSticker(new DrawableSticker(d));
            } catch (IOException e) {
                Toast.makeText(this, "unable to add sticker", Toast.LENGTH_SHORT).show();
            }
        }
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same dialog layout as add text but rewrites an existing sticker. editSticker must
     * be a TextSticker; the double-tap listener passes only text stickers.
     */
    public void showEditTextDialog(Sticker editSticker) {
        Dialog d = new Dialog(this);
        d.setContentView(R.layout.add_text_dialog);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        Button save = d.findViewById(R.id.add_text_btn);
        EditText text = d.findViewById(R.id.add_text_text);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String editText = text.getText().toString();
                if (editText.equals("")) {
                    Toast.makeText(EditActivity.this, "Enter text first!", Toast.LENGTH_SHORT).show();
                } else {
                    ((TextSticker) editSticker).setText(editText);
                    ((TextSticker) editSticker).resizeText();
                    stickerView.replace(editSticker);
                    stickerView.invalidate();
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    textInputShown = false;
                    d.dismiss();
                }
            }
        });
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (textInputShown) {
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    textInputShown = false;
                }
            }
        });
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        d.getWindow().setBackgroundDrawableResource(R.color.text_add_drawable);
        layoutParams.copyFrom(d.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        d.getWindow().setAttributes(layoutParams);
        d.setCancelable(true);
        text.setEnabled(true);
        text.requestFocus();
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        if (!d.isShowing()) {
            textInputShown = true;
            d.show();
        }
    }

    /**
     * Average of the first two pointers: (0,0) and (100,50) give (50,25).
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Angle in degrees, from -180 to 180, of the line from the second pointer to the first; a
     * difference of dx 0 and dy 10 gives 90.
     */
    private float rotation(MotionEvent event) {
        double deltaX = event.getX(0) - event.getX(1);
        double deltaY = event.getY(0) - event.getY(1);
        double radians = Math.atan2(deltaY,deltaX);
        return (float)Math.toDegrees(radians);
    }
}
