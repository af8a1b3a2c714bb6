/*
 * Runs the full-screen launch screen. On creation it subscribes to a messaging topic, starts a
 * remote-config fetch whose listener copies ad switch values into AdSwitches, plays a Lottie
 * animation and reads the tutorial state. Eight seconds later a posted task picks the tutorial
 * screen or the main screen, fetches config again, may show a Unity splash ad when AdGate allows
 * it, then starts the chosen screen and finishes. Back is ignored, so that task is the only way
 * out.
 */
package com.example.sohaibraza.myapplication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.config.AdSwitches;
import app.resources.AdGate;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.masha.photos.birthday.cake.R;
import com.unity3d.ads.UnityAds;

public class SplashActivity extends AppCompatActivity {

    LottieAnimationView animationView;
    SharedPreferences prefs;
    private String tutorialState = "";
    private Intent nextIntent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, or the framework throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        FirebaseMessaging.getInstance().subscribeToTopic("mashabdcacke");
        fetchRemoteConfig();

        animationView = findViewById(R.id.lav_splash);
        // Resetting to frame zero and cancelling before playing makes the animation start from its
        // beginning each time.
        animationView.setProgress(0f);
        animationView.cancelAnimation();
        animationView.playAnimation();

        prefs = getSharedPreferences(PrefKeys.prefFileName, Context.MODE_PRIVATE);
        // A missing key yields an empty string, which the scheduled task treats like any value
        // other than "done" and sends the user to the tutorial.
        tutorialState = prefs.getString(PrefKeys.tutorialKey, "");
        scheduleNextScreen();
    }

    private void scheduleNextScreen(){
        // The no-argument Handler binds to the main looper of onCreate, so the runnable runs on
        // the UI thread, where starting an activity is allowed.
        final Handler h = new Handler();
        Runnable r = () -> {
            if(!tutorialState.equals("done")){
                nextIntent = new Intent(SplashActivity.this, HowToUse.class);
            } else {
                nextIntent = new Intent(SplashActivity.this, Main.class);
            }
            // The second fetch completes asynchronously, so the next screen may start before its
            // values reach AdSwitches.
            fetchRemoteConfig();
            if (new AdGate(this).isEnabled()) {
                if(UnityAds.isReady("splash")){
                    UnityAds.show(SplashActivity.this, "splash");
                }
            }
            startActivity(nextIntent);
            finish();};
        h.postDelayed(r, 8000);
    }

    private void fetchRemoteConfig(){
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        // The 3-second minimum interval is shorter than the 8-second splash delay, so the interval
        // set here does not hold back the second fetch.
        configSettings.setMinimumFetchIntervalInSeconds(3L);
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings.build());
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_default);
        mFirebaseRemoteConfig.c();

        // The listener never checks the task, so it runs on success and failure alike. Each
        // getLong result is narrowed to int, so a remote value outside the int range wraps.
        mFirebaseRemoteConfig.fetch().addOnCompleteListener(task -> {
            mFirebaseRemoteConfig.activate();

            AdSwitches.nativeBannerGif = (int) mFirebaseRemoteConfig.getLong("NATIVE_BANNER_GIF");
            AdSwitches.nativeBannerWork = (int) mFirebaseRemoteConfig.getLong("NATIVE_BANNER_WORK");
            AdSwitches.nativeMainScreen = (int) mFirebaseRemoteConfig.getLong("NATIVE_MAIN_SCREEN");
            AdSwitches.interstitialGifBack = (int) mFirebaseRemoteConfig.getLong("INTERSTITIAL_GIF_BACK");
            AdSwitches.interstitialWorkBack = (int) mFirebaseRemoteConfig.getLong("INTERSTITIAL_WORK_BACK");
            AdSwitches.interstitialAfterSelectScreen = (int) mFirebaseRemoteConfig.getLong("INTERSTITIAL_AFTER_SELECT_SCREEN");
            AdSwitches.interstitialAfterSecondEditScreen = (int) mFirebaseRemoteConfig.getLong("INTERSTITIAL_AFTER_SECOND_EDIT_SCREEN");
            AdSwitches.interstitialAfterCompleteScreen = (int) mFirebaseRemoteConfig.getLong("INTERSTITIAL_AFTER_COMPLETE_SCREEN");
            AdSwitches.interstitialShowAdButton = (int) mFirebaseRemoteConfig.getLong("INTERSTITIAL_SHOW_AD_BUTTON");

        });
    }

    @Override
    public void onBackPressed() {
        // Swallows Back so the user cannot leave before the scheduled task starts the next screen.
        return;
    }
}
