package app.ads;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.config.AdSwitches;
import app.resources.DefaultConfigIds;

public class RemoteConfigLoader {

    /**
     * Copies integer switches into AdSwitches once the task from config.b() completes. Until then
     * AdSwitches keeps its defaults of 3.
     */
    public static void fetchRemoteConfig() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.a(3L);
        config.a(settingsBuilder.build());
        config.a(DefaultConfigIds.remote_config_default);
        config.c();
        config.b().a(task -> {
            config.a();
            // Each key must match the remote parameter name exactly. The cast narrows the returned
            // number to int.
            AdSwitches.nativeBannerGif = (int) config.a("NATIVE_BANNER_GIF");
            AdSwitches.nativeBannerWork = (int) config.a("NATIVE_BANNER_WORK");
            AdSwitches.nativeMainScreen = (int) config.a("NATIVE_MAIN_SCREEN");
            AdSwitches.interstitialGifBack = (int) config.a("INTERSTITIAL_GIF_BACK");
            AdSwitches.interstitialWorkBack = (int) config.a("INTERSTITIAL_WORK_BACK");
            AdSwitches.interstitialAfterSelectScreen = (int) config.a("INTERSTITIAL_AFTER_SELECT_SCREEN");
            AdSwitches.interstitialAfterSecondEditScreen = (int) config.a("INTERSTITIAL_AFTER_SECOND_EDIT_SCREEN");
            AdSwitches.interstitialAfterCompleteScreen = (int) config.a("INTERSTITIAL_AFTER_COMPLETE_SCREEN");
            AdSwitches.interstitialShowAdButton = (int) config.a("INTERSTITIAL_SHOW_AD_BUTTON");
        });
    }
}
