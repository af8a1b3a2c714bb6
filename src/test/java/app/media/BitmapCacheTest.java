/*
 * Checks that BitmapCache keeps its current, uncropped and unfiltered bitmaps in three separate
 * slots, and that clearAll leaves all three null.
 */
package app.media;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapCacheTest {

    @Test
    public void slotsAreDistinctAndClearAllEmptiesThem() {
        Bitmap a = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Bitmap b = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        Bitmap c = Bitmap.createBitmap(3, 1, Bitmap.Config.ARGB_8888);
        BitmapCache cache = BitmapCache.getInstance();
        cache.setCurrentBitmap(a);
        cache.setUncroppedBitmap(b);
        cache.setUnfilteredBitmap(c);
        // assertSame compares identity, so each slot must return the very object stored, not a
        // copy.
        assertSame(a, cache.getCurrentBitmap());
        assertSame(b, cache.getUncroppedBitmap());
        assertSame(c, cache.getUnfilteredBitmap());
        BitmapCache.clearAll();
        // The instance is fetched again, so the check holds whether clearAll empties the old
        // instance or replaces it.
        cache = BitmapCache.getInstance();
        assertNull(cache.getCurrentBitmap());
        assertNull(cache.getUncroppedBitmap());
        assertNull(cache.getUnfilteredBitmap());
    }
}
