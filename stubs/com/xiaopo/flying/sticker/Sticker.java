// Stands in for the sticker library's Sticker, which is not served here: something StickerView
// places and moves with a matrix, drawn over an optional background drawable.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

public abstract class Sticker {

    private final Matrix matrix = new Matrix();
    private Drawable background;

    /** Where the sticker sits in its view. */
    public Matrix getMatrix() {
        return matrix;
    }

    /** Draws the sticker at 0,0 in its own coordinates. */
    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    /** Sets the background drawable, painted behind the content. */
    public void setDrawable(Drawable background) {
        // Here it always sets a background; in the library, DrawableSticker's setDrawable replaces
        // the sticker's own drawable.
        this.background = background;
    }

    protected void drawBackground(Canvas canvas) {
        if (background != null) {
            background.setBounds(0, 0, getWidth(), getHeight());
            background.draw(canvas);
        }
    }
}
