// Stands in for the Unity Ads SDK, which is not served here. Nothing initializes it and no ad
// server exists, so no video is ever ready and show does nothing.
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {

    private UnityAds() {
    }

    public static boolean isReady(String placement) {
        // Always false here, unlike the SDK once a video has loaded.
        return false;
    }

    public static void show(Activity activity, String placement) {
    }
}
