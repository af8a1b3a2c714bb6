// Stands in for the AdMob SDK's AdSize, which is not served here; only the banner size the app
// names exists.
package com.google.android.gms.ads;

public final class AdSize {

    /** The standard banner, 320 x 50 dp. */
    public static final AdSize BANNER = new AdSize(320, 50);

    /**
     * Unlike the SDK, no getWidth or getHeight reads these.
     */
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
