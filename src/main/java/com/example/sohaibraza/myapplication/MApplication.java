package com.example.sohaibraza.myapplication;

import android.app.Application;

import com.google.firebase.FirebaseApp;

public class MApplication extends Application {
    public static PremiumManager premiumManager;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        premiumManager = new PremiumManager(this);
    }
}
