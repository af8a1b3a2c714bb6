package app.media;

import android.graphics.Bitmap;

/**
 * Holds up to three bitmaps in static fields shared by every caller. The instance only gives
 * access to them.
 */
public class BitmapCache {

    private static BitmapCache instance;
    private static Bitmap currentBitmap;
    private static Bitmap uncroppedBitmap;
    private static Bitmap unfilteredBitmap;
    /**
     * One lock guards all three slots, so a getter never runs while a setter is mid-store.
     */
    private static final Object lockObject = new Object();

    private BitmapCache() {
    }

    /**
     * Drops the references only and does not recycle the bitmaps. Slots stay null until set again,
     * even after getInstance makes a new holder.
     */
    public static void clearAll() {
        instance = null;
        currentBitmap = null;
        uncroppedBitmap = null;
        unfilteredBitmap = null;
    }

    /**
     * Not synchronized, so two threads may each build an instance. Both see the same static slots.
     */
    public static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    // Store a bitmap in the current slot
    public void setCurrentBitmap(Bitmap bitmap) {
        synchronized (lockObject) {
            currentBitmap = bitmap;
        }
    }

    // Store a bitmap in the uncropped slot
    public void setUncroppedBitmap(Bitmap bitmap) {
        synchronized (lockObject) {
            uncroppedBitmap = bitmap;
        }
    }

    // Store a bitmap in the unfiltered slot
    public void setUnfilteredBitmap(Bitmap bitmap) {
        synchronized (lockObject) {
            unfilteredBitmap = bitmap;
        }
    }

    // Retrieve the current cached bitmap
    public Bitmap getCurrentBitmap() {
        synchronized (lockObject) {
            return currentBitmap;
        }
    }

    // Retrieve the uncropped cached bitmap
    public Bitmap getUncroppedBitmap() {
        synchronized (lockObject) {
            return uncroppedBitmap;
        }
    }

    // Retrieve the unfiltered cached bitmap
    public Bitmap getUnfilteredBitmap() {
        synchronized (lockObject) {
            return unfilteredBitmap;
        }
    }
}
