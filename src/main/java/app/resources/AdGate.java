/*
 * Answers whether ads may run by reading the premium preferences through a new PremiumManager on
 * every call, so a purchase made elsewhere counts at once.
 */
package app.resources;

import android.content.Context;

import com.example.sohaibraza.myapplication.PremiumManager;

/**
 * Whether ads may be shown: only until premium is bought.
 */
public class AdGate {
    private final Context context;

    public AdGate(Context context) {
        this.context = context;
    }

    public boolean isEnabled() {
        return new PremiumManager(context).shouldShowAds();
    }
}
