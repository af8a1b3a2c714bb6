// Stands in for SimpleCropView's CropImageView, which is not served here. It shows the bitmap
// fitted in the view with the crop frame over it, turns the bitmap by 90 degrees, and crops the
// frame: the largest centred rectangle of the mode's ratio.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends ImageView {

    public enum CropMode {
        /**
         * SimpleCropView has more modes, such as 9:16, custom and circle; only these exist here.
         */
        FREE, SQUARE, RATIO_3_4, RATIO_4_3, RATIO_16_9, FIT_IMAGE
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        private final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private Bitmap bitmap;
    private CropMode cropMode = CropMode.FREE;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        framePaint.setColor(Color.WHITE);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setCropMode(CropMode cropMode) {
        this.cropMode = cropMode;
        invalidate();
    }

    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        invalidate();
    }

    public CropRequest crop(Uri uri) {
        return new CropRequest(uri);
    }

    /**
     * The largest rectangle of the mode's width:height ratio centred in a width x height image;
     * the whole image for FREE and FIT_IMAGE.
     */
    private static Rect frameFor(CropMode mode, int width, int height) {
        float ratio;
        switch (mode) {
            case SQUARE:
                ratio = 1f;
                break;
            case RATIO_3_4:
                ratio = 3f / 4f;
                break;
            case RATIO_4_3:
                ratio = 4f / 3f;
                break;
            case RATIO_16_9:
                ratio = 16f / 9f;
                break;
            default:
                // FREE gives the whole image here, with no frame for the user to drag as in
                // SimpleCropView.
                return new Rect(0, 0, width, height);
        }
        int frameWidth = width;
        int frameHeight = Math.round(width / ratio);
        if (frameHeight > height) {
            frameHeight = height;
            frameWidth = Math.round(height * ratio);
        }
        frameWidth = Math.max(1, Math.min(width, frameWidth));
        frameHeight = Math.max(1, Math.min(height, frameHeight));
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        return new Rect(left, top, left + frameWidth, top + frameHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // Centre-inside: scale the whole bitmap to fit, never past the view.
        float scale = Math.min((float) viewWidth / bitmap.getWidth(), (float) viewHeight / bitmap.getHeight());
        float left = getPaddingLeft() + (viewWidth - bitmap.getWidth() * scale) / 2f;
        float top = getPaddingTop() + (viewHeight - bitmap.getHeight() * scale) / 2f;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate(left, top);
        canvas.drawBitmap(bitmap, matrix, null);

        RectF frame = new RectF(frameFor(cropMode, bitmap.getWidth(), bitmap.getHeight()));
        matrix.mapRect(frame);
        canvas.drawRect(frame, framePaint);
    }

    /** A crop of the image as it stands, for the given Uri. */
    public class CropRequest {

        private final Uri uri;

        CropRequest(Uri uri) {
            this.uri = uri;
        }

        public void execute(CropCallback callback) {
            if (uri == null) {
                callback.onError(new IllegalArgumentException("No Uri to crop"));
                return;
            }
            // Only checks that the Uri opens; the crop comes from the shown bitmap and runs on the
            // calling thread, where SimpleCropView crops in the background.
            try {
                InputStream in = getContext().getContentResolver().openInputStream(uri);
                if (in == null) {
                    throw new FileNotFoundException("Cannot open " + uri);
                }
                in.close();
            } catch (IOException | RuntimeException e) {
                callback.onError(e);
                return;
            }
            if (bitmap == null) {
                callback.onError(new IllegalStateException("No image to crop"));
                return;
            }
            Rect frame = frameFor(cropMode, bitmap.getWidth(), bitmap.getHeight());
            callback.onSuccess(Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(), frame.height()));
        }
    }
}
