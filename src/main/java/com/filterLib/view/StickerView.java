/*
 * Keeps stickers in a LinkedHashMap under ever-increasing keys, so iteration order is the order
 * they were added. onDraw paints them in that order, which leaves the newest on top. onTouchEvent
 * moves the last one by how far the finger travelled since the previous event.
 */
package com.filterLib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;

/**
 * Holds bitmap stickers over a preview, in the order they were added. Dragging moves the newest
 * one.
 */
public class StickerView extends View {
    private final LinkedHashMap<Integer, StickerItem> bank = new LinkedHashMap<>();
    /**
     * clearStickers does not reset this counter, so a key is never reused.
     */
    private int nextKey = 0;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }

    public void addSticker(Bitmap bitmap) {
        StickerItem item = new StickerItem();
        item.bitmap = bitmap;
        // Centres the sticker using the view's current size; before layout that size is 0, so the
        // sticker lands above and left of the origin.
        item.matrix.postTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
        bank.put(nextKey++, item);
        invalidate();
    }

    public void clearStickers() {
        bank.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : bank.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while there are no stickers lets the touch go to whatever lies below.
        if (bank.isEmpty()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            StickerItem newest = null;
            for (StickerItem item : bank.values()) {
                newest = item;
            }
            newest.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            invalidate();
        }
        // Stored on every event, the touch-down included, so the first move is measured from the
        // touch-down point. Example: down at (100, 100), then a move to (110, 95), shifts the
        // newest sticker by (10, -5).
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
