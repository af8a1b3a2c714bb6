/*
 * Sets up the process once before any screen opens: it starts Firebase, gives Picasso its context
 * and keeps one PremiumManager in a static field. Code without a context of its own can reach the
 * premium state through that field.
 */
package com.example.sohaibraza.myapplication;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.squareup.picasso.PicassoProvider;

public class MApplication extends Application {
    public static PremiumManager premiumManager;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        // Picasso.get() reads the context its provider stores; hand it here too, as a host may
        // create none of the manifest's providers (Robolectric doesn't).
        new PicassoProvider().attachInfo(this, null);
        premiumManager = new PremiumManager(this);
    }
}
