// Stands in for the AdMob SDK's MobileAds, which is not served here; no ad service exists, so
// initialize starts nothing and never calls back.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
