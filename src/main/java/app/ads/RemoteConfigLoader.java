/*
 * Pulls ad switch values from Firebase Remote Config into the static fields of AdSwitches.
 * fetchRemoteConfig applies fetch settings and in-app defaults, then starts a fetch. Its
 * completion listener activates the config and copies nine long values into int fields. Code that
 * reads AdSwitches before the listener runs sees whatever the fields held before.
 */
package app.ads;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.config.AdSwitches;
import app.resources.DefaultConfigIds;

public class RemoteConfigLoader {

    /**
     * Copies integer switches into AdSwitches once the task from config.fetch() completes. Until
     * then AdSwitches keeps its defaults of 3.
     */
    public static void fetchRemoteConfig() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // With a 3-second minimum interval, a fetch made within 3 seconds of the last one can be
        // answered from cached values instead of the server.
        settingsBuilder.setMinimumFetchIntervalInSeconds(3L);
        config.setConfigSettingsAsync(settingsBuilder.build());
        // Keys the server does not supply are read from this defaults resource.
        config.setDefaultsAsync(DefaultConfigIds.remote_config_default);
        config.c();
        // The task result is not checked, so activation and copying also run after a failed fetch,
        // using whatever values the config then reports.
        config.fetch().addOnCompleteListener(task -> {
            config.activate();
            // The cast keeps only the low 32 bits; for example, a server value of 4294967299
            // becomes 3.
            AdSwitches.nativeBannerGif = (int) config.getLong("NATIVE_BANNER_GIF");
            AdSwitches.nativeBannerWork = (int) config.getLong("NATIVE_BANNER_WORK");
            AdSwitches.nativeMainScreen = (int) config.getLong("NATIVE_MAIN_SCREEN");
            AdSwitches.interstitialGifBack = (int) config.getLong("INTERSTITIAL_GIF_BACK");
            AdSwitches.interstitialWorkBack = (int) config.getLong("INTERSTITIAL_WORK_BACK");
            AdSwitches.interstitialAfterSelectScreen = (int) config.getLong("INTERSTITIAL_AFTER_SELECT_SCREEN");
            AdSwitches.interstitialAfterSecondEditScreen = (int) config.getLong("INTERSTITIAL_AFTER_SECOND_EDIT_SCREEN");
            AdSwitches.interstitialAfterCompleteScreen = (int) config.getLong("INTERSTITIAL_AFTER_COMPLETE_SCREEN");
            AdSwitches.interstitialShowAdButton = (int) config.getLong("INTERSTITIAL_SHOW_AD_BUTTON");
        });
    }
}
