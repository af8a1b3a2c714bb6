/*
 * Keeps whether premium is paid in its own preferences file. shouldShowAds reads the flag.
 * purchasePremium asks AppStore, stores true only on a paid answer, and then has the activity
 * rebuild its menu.
 */
package com.example.sohaibraza.myapplication;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.example.sohaibraza.myapplication.billing.AppStore;

/**
 * Premium state: ads are shown until the store answers a purchase as paid. A paid answer is kept
 * in the preferences, so it survives a restart.
 */
public class PremiumManager {
    private static final String PREF_FILE = "premium";
    private static final String PAID_KEY = "paid";
    private final SharedPreferences prefs;

    public PremiumManager(Context context) {
        prefs = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    public boolean shouldShowAds() {
        return !prefs.getBoolean(PAID_KEY, false);
    }

    public void purchasePremium(Activity activity) {
        if (AppStore.purchase(activity, "remove_ads")) {
            // Nothing here ever writes false, so once the flag is paid it stays paid, even through
            // a later failed purchase.
            prefs.edit().putBoolean(PAID_KEY, true).apply();
            Toast.makeText(activity, "Premium unlocked: ads removed", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Purchase not completed", Toast.LENGTH_SHORT).show();
        }
        // Runs on both outcomes, so the options menu is recreated from the current state.
        activity.invalidateOptionsMenu();
    }
}
