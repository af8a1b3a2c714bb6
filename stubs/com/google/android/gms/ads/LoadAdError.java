// Stands in for the AdMob SDK's LoadAdError, which is not served here; it tells why a banner did
// not load.
package com.google.android.gms.ads;

public final class LoadAdError {

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
