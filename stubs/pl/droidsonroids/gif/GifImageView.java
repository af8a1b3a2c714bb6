// Stands in for android-gif-drawable's GifImageView: that library's native GIF decoder cannot load
// on this host (Robolectric), so this view shows the GIF through Android's own ImageDecoder and
// plays it where that gives an animated drawable.
package pl.droidsonroids.gif;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Decodes resources through ImageDecoder, falling back to ImageView's own loading on IOException
 * or RuntimeException; only animated results start playing.
 */
public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageResource(int resId) {
        Drawable drawable;
        try {
            drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(getResources(), resId));
        } catch (IOException | RuntimeException e) {
            super.setImageResource(resId);
            return;
        }
        setImageDrawable(drawable);
        if (drawable instanceof AnimatedImageDrawable) {
            ((AnimatedImageDrawable) drawable).start();
        }
    }
}
