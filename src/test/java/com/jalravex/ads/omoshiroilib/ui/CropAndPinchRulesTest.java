/*
 * Checks two rules of the picture editing screens. trimTransparentEdges cuts a bitmap down to the
 * box around its non-transparent pixels and keeps a fully transparent one whole. Pinching the
 * user's image in the cake editor keeps its scale between 0.2 and 4.5. Pinches are built from
 * synthetic two-finger touch events, and the resulting scale is read from the view's image matrix.
 */
package com.jalravex.ads.omoshiroilib.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.media.BitmapCache;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropAndPinchRulesTest {

    @Test
    public void trimKeepsExactlyTheContentAndAnEmptyPictureWhole() {
        Bitmap b = Bitmap.createBitmap(10, 8, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Right and bottom edges are exclusive, so the red block covers columns 2 to 5 and rows 3
        // to 6, which is 4×4.
        c.clipRect(2, 3, 6, 7);
        c.drawColor(Color.RED);
        Bitmap t = CustomCropImageActivity.trimTransparentEdges(b);
        assertEquals(4, t.getWidth());
        assertEquals(4, t.getHeight());
        int[] px = new int[16];
        // Stride 4 matches the trimmed width, so px holds all 16 pixels row by row.
        t.getPixels(px, 0, 4, 0, 0, 4, 4);
        for (int p : px) assertEquals(Color.RED, p);

        // With nothing to keep, the whole 10×8 picture comes back rather than an empty one.
        t = CustomCropImageActivity.trimTransparentEdges(Bitmap.createBitmap(10, 8, Bitmap.Config.ARGB_8888));
        assertEquals(10, t.getWidth());
        assertEquals(8, t.getHeight());
    }

    /**
     * Two pointers on the row y = 50, at x = 50 and x = 50 + gap, so their distance is exactly
     * gap.
     */
    private static MotionEvent pinch(int action, float gap) {
        PointerProperties[] pp = {new PointerProperties(), new PointerProperties()};
        PointerCoords[] pc = {new PointerCoords(), new PointerCoords()};
        for (int i = 0; i < 2; i++) {
            pp[i].id = i;
            pc[i].x = 50 + i * gap;
            pc[i].y = 50;
        }
        // Pointer count 2, then meta state, button state, x and y precision 1, and device, edge
        // flags, source and flags all zero.
        return MotionEvent.obtain(0, 0, action, 2, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static float scaleAfterPinch(ImageView v, float from, float to) throws InterruptedException {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        // Pointer index 1 is packed into the action so the second finger lands; the move then
        // changes the spread from the first gap to the second.
        v.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), from));
        v.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, to));
        // Waits up to five seconds for the image to load; once it has loaded, the loop ends at
        // once.
        for (int i = 0; i < 50 && v.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        float[] m = new float[9];
        v.getImageMatrix().getValues(m);
        // The horizontal scale of the image matrix after the pinch.
        return m[Matrix.MSCALE_X];
    }

    @Test
    public void pinchZoomStaysBetween0_2And4_5() throws InterruptedException {
        BitmapCache.getInstance().setCurrentBitmap(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).putExtra("cakeFramePath", "cake/0.png");
        ImageView v = Robolectric.buildActivity(EditActivity.class, i).setup().get().userImageView;
        // Spreading from 100 to 1000 asks for ×10, which is held at 4.5.
        assertEquals(4.5f, scaleAfterPinch(v, 100, 1000), 0.01f);
        // Starting from 4.5, closing from 1000 to 11 asks for about 4.5 × 0.011 ≈ 0.05, which is
        // held at 0.2.
        assertEquals(0.2f, scaleAfterPinch(v, 1000, 11), 0.01f);
    }
}
