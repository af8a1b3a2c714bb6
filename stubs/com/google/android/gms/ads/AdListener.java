// Stands in for the AdMob SDK's AdListener, which is not served here; every callback does nothing
// unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void j() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
