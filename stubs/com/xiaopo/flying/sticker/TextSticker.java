// Stands in for the sticker library's TextSticker, which is not served here: one line of text in
// a colour or a shader, over the sticker's background.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

public class TextSticker extends Sticker {

    private static final float TEXT_SIZE = 64f;
    private static final int PADDING = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int width;
    private int height;

    public TextSticker(Context context) {
        paint.setTextSize(TEXT_SIZE);
        paint.setColor(Color.BLACK);
        resizeText();
    }

    /** Sets the text. */
    public void setText(String text) {
        this.text = text;
    }

    /** Sets the text colour. */
    public void setTextColor(int color) {
        paint.setColor(color);
    }

    /** Sets the text shader, which paints the text instead of the colour. */
    public void setShader(Shader shader) {
        paint.setShader(shader);
    }

    /** Resizes the sticker to its text. */
    public void resizeText() {
        // Resizes the sticker to fit the text, where the library shrinks the text to fit the
        // sticker's bounds.
        Paint.FontMetrics metrics = paint.getFontMetrics();
        width = (int) Math.ceil(paint.measureText(text)) + 2 * PADDING;
        height = (int) Math.ceil(metrics.descent - metrics.ascent) + 2 * PADDING;
    }

    @Override
    public void draw(Canvas canvas) {
        drawBackground(canvas);
        canvas.drawText(text, PADDING, PADDING - paint.getFontMetrics().ascent, paint);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
