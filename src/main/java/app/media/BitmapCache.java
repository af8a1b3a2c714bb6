package app.media;

import android.graphics.Bitmap;

/**
 * Holds up to three bitmaps in static fields shared by every caller. The instance only gives
 * access to them.
 */
public class BitmapCache {

    private static BitmapCache instance;
    private static Bitmap firstBitmap;
    private static Bitmap secondBitmap;
    private static Bitmap thirdBitmap;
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
        firstBitmap = null;
        secondBitmap = null;
        thirdBitmap = null;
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

    // Store a bitmap in the first slot
    public void setFirstBitmap(Bitmap bitmap) {
        synchronized (lockObject) {
            firstBitmap = bitmap;
        }
    }

    // Store a bitmap in the second slot
    public void setSecondBitmap(Bitmap bitmap) {
        synchronized (lockObject) {
            secondBitmap = bitmap;
        }
    }

    // Store a bitmap in the third slot
    public void setThirdBitmap(Bitmap bitmap) {
        synchronized (lockObject) {
            thirdBitmap = bitmap;
        }
    }

    // Retrieve the first cached bitmap
    public Bitmap getFirstBitmap() {
        synchronized (lockObject) {
            return firstBitmap;
        }
    }

    // Retrieve the second cached bitmap
    public Bitmap getSecondBitmap() {
        synchronized (lockObject) {
            return secondBitmap;
        }
    }

    // Retrieve the third cached bitmap
    public Bitmap getThirdBitmap() {
        synchronized (lockObject) {
            return thirdBitmap;
        }
    }
}
