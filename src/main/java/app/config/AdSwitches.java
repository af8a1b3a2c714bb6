/*
 * Process-wide ad switches, each starting at 3. RemoteConfigLoader overwrites all nine after its
 * fetch completes, so a read made earlier sees these defaults.
 */
package app.config;

public class AdSwitches {

    // Native ad switches
    public static int nativeBannerGif = 3;
    public static int nativeBannerWork = 3;
    public static int nativeMainScreen = 3;

    // Interstitial ad switches
    public static int interstitialGifBack = 3;
    public static int interstitialWorkBack = 3;
    public static int interstitialAfterSelectScreen = 3;
    public static int interstitialAfterSecondEditScreen = 3;
    public static int interstitialAfterCompleteScreen = 3;
    public static int interstitialShowAdButton = 3;
}
