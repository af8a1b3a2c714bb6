/*
 * Takes a snapshot of the preview's inverted matrix in the constructor. In the background it makes
 * a mutable ARGB_8888 copy of the first bitmap passed to execute and lets the subclass draw on it
 * with that matrix. The copy goes to onBitmapReady on the main thread, and the input bitmap is
 * left as it was.
 */
package editor.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.AsyncTask;

import app.resources.ViewIds;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * Draws an overlay onto a copy of a bitmap in the background. drawOverlay gets the matrix that maps
 * the preview's view coordinates to the bitmap's; onBitmapReady gets the copy on the main thread.
 */
public abstract class BitmapTask extends AsyncTask<Bitmap, Void, Bitmap> {
    private final Matrix viewToBitmap = new Matrix();

    public BitmapTask(Activity activity) {
        ImageViewTouch preview = activity.findViewById(ViewIds.img_preview);
        // If the preview matrix cannot be inverted, invert leaves viewToBitmap as the identity it
        // was created as.
        preview.getImageViewMatrix().invert(viewToBitmap);
    }

    public abstract void drawOverlay(Canvas canvas, Matrix matrix);

    public abstract void onBitmapReady(Bitmap result);

    @Override
    protected Bitmap doInBackground(Bitmap... bitmaps) {
        Bitmap copy = bitmaps[0].copy(Bitmap.Config.ARGB_8888, true);
        drawOverlay(new Canvas(copy), viewToBitmap);
        return copy;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        onBitmapReady(result);
    }
}
