/*
 * Puts a standard-size banner ad view into a FrameLayout supplied by the caller, then either
 * requests an ad or hides the container. The constructor only stores the context and container.
 * loadBanner does the rest: it starts SDK initialization, replaces the container's children with a
 * new AdView, and asks AdGate whether a request may be made. If the gate is off, or a load later
 * fails, the container is set to GONE, and nothing in this class makes it visible again.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.resources.AdGate;
import app.resources.ResourceIds;

public class BannerAd {
    private Context context;
    private FrameLayout container;

    public BannerAd(Context context, FrameLayout frameLayout) {
        this.context = context;
        this.container = frameLayout;
    }

    public void loadBanner() {
        // The completion callback is empty, so the request below is not made to wait until
        // initialization finishes.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView adView = new AdView(this.context);
        adView.setAdUnitId(context.getString(ResourceIds.ADMOB_BANNER_ID));
        // Clearing out views from an earlier call leaves a single banner in the container; the
        // empty catch lets the new view be added even if clearing throws.
        try {
            container.removeAllViews();
        } catch (Exception e) {
        }
        container.addView(adView);
        adView.setAdSize(AdSize.BANNER);
        if (new AdGate(context).isEnabled()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // The listener is attached before loadAd so a failure is caught; only onAdFailedToLoad
            // does anything.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // A failed load collapses the container instead of leaving blank space.
                    container.setVisibility(View.GONE);
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdSwipeGestureClicked() {
                }
            });
            adView.loadAd(adRequest);
            return;
        }
        // Reached only when the gate is off; the AdView stays attached but never requests an ad.
        container.setVisibility(View.GONE);
    }
}
