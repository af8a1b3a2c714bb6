// Stands in for the sticker library's StickerView, which is not served here: it draws its
// stickers over its children, selects a sticker on touch, reports taps and double taps, drags
// the selected sticker, and when asked keeps each sticker inside the view.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    /**
     * Only onStickerTouchedDown and onStickerDoubleTapped are ever called in this stub; the
     * library also reports other operations, such as a deletion.
     */
    public interface OnStickerOperationListener {

        void onStickerDeleted(Sticker sticker);

        void b(Sticker sticker);

        void c(Sticker sticker);

        void d(Sticker sticker);

        /** The sticker was touched. */
        void onStickerTouchedDown(Sticker sticker);

        void f(Sticker sticker);

        void g(Sticker sticker);

        /** The sticker was tapped twice within the double-tap time. */
        void onStickerDoubleTapped(Sticker sticker);

        void i(Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<Sticker> waitingForSize = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Sticker selected;
    private boolean keepInside;
    private boolean locked;
    private boolean showBorder = true;
    private OnStickerOperationListener listener;
    private boolean dragging;
    private float lastX;
    private float lastY;
    private Sticker lastTapped;
    private long lastTapTime;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
        borderPaint.setColor(Color.WHITE);
    }

    /** Keeps each sticker inside the view when true. */
    public void setConstrained(boolean keepInside) {
        this.keepInside = keepInside;
    }

    /** Locks the stickers against touch when true. */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** Adds the sticker centred in the view and selects it. */
    public void addSticker(Sticker sticker) {
        // The sticker keeps its own size here; the library scales a newly added sticker to fit the
        // view.
        stickers.add(sticker);
        if (getWidth() > 0 && getHeight() > 0) {
            centre(sticker);
        } else {
            waitingForSize.add(sticker);
        }
        selected = sticker;
        invalidate();
    }

    /** Redraws after the sticker changed, keeping it inside the view when asked. */
    public void replace(Sticker sticker) {
        // Only redraws the given sticker here; the library's replace swaps the selected sticker
        // for the given one in the same place.
        if (keepInside && getWidth() > 0 && getHeight() > 0) {
            fitInside(sticker);
        }
        invalidate();
    }

    /** Shows or hides the selected sticker's border. */
    public void setBorderAndIcons(boolean show) {
        // No icons are drawn in this stub, only the border.
        showBorder = show;
        invalidate();
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    private void centre(Sticker sticker) {
        sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f,
                (getHeight() - sticker.getHeight()) / 2f);
        if (keepInside) {
            fitInside(sticker);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            for (Sticker sticker : waitingForSize) {
                centre(sticker);
            }
            waitingForSize.clear();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.getMatrix());
            sticker.draw(canvas);
            if (showBorder && sticker == selected) {
                canvas.drawRect(0, 0, sticker.getWidth(), sticker.getHeight(), borderPaint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // Only a one-finger drag exists here; the library also zooms and rotates with two
            // fingers and handles its delete and zoom icons.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Sticker hit = findSticker(event.getX(), event.getY());
                if (hit == null) {
                    return false;
                }
                selected = hit;
                dragging = true;
                lastX = event.getX();
                lastY = event.getY();
                if (listener != null) {
                    listener.onStickerTouchedDown(hit);
                }
                boolean doubleTap = hit == lastTapped
                        && event.getEventTime() - lastTapTime <= ViewConfiguration.getDoubleTapTimeout();
                if (doubleTap) {
                    lastTapped = null;
                    if (listener != null) {
                        listener.onStickerDoubleTapped(hit);
                    }
                } else {
                    lastTapped = hit;
                    lastTapTime = event.getEventTime();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                selected.getMatrix().postTranslate(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                if (keepInside) {
                    clampInside(selected);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                return wasDragging;
            default:
                return dragging;
        }
    }

    /** The topmost sticker under the point, or null. */
    private Sticker findSticker(float x, float y) {
        Matrix inverse = new Matrix();
        float[] point = new float[2];
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            point[0] = x;
            point[1] = y;
            if (sticker.getMatrix().invert(inverse)) {
                inverse.mapPoints(point);
                if (point[0] >= 0 && point[0] <= sticker.getWidth()
                        && point[1] >= 0 && point[1] <= sticker.getHeight()) {
                    return sticker;
                }
            }
        }
        return null;
    }

    /** Scales the sticker down to the view's size if it is larger, then moves it inside. */
    private void fitInside(Sticker sticker) {
        RectF bounds = new RectF(0, 0, sticker.getWidth(), sticker.getHeight());
        sticker.getMatrix().mapRect(bounds);
        float scale = Math.min(getWidth() / bounds.width(), getHeight() / bounds.height());
        if (scale < 1) {
            sticker.getMatrix().postScale(scale, scale, bounds.centerX(), bounds.centerY());
        }
        clampInside(sticker);
    }

    /** Moves the sticker back inside the view if it sits past an edge. */
    private void clampInside(Sticker sticker) {
        RectF bounds = new RectF(0, 0, sticker.getWidth(), sticker.getHeight());
        sticker.getMatrix().mapRect(bounds);
        float dx = 0;
        float dy = 0;
        if (bounds.left < 0) {
            dx = -bounds.left;
        } else if (bounds.right > getWidth()) {
            dx = getWidth() - bounds.right;
        }
        if (bounds.top < 0) {
            dy = -bounds.top;
        } else if (bounds.bottom > getHeight()) {
            dy = getHeight() - bounds.bottom;
        }
        sticker.getMatrix().postTranslate(dx, dy);
    }
}
