/*
 * Reacts to the result of loading the banner ad for MainActivity. A failure hides the ad
 * container, and a success makes both the container and the AdView visible.
 */
package app.history;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.simple.calculator.MainActivity;

public final class BannerAdListener extends AdListener {
    public final MainActivity activity;

    public BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        System.out.println("========= banner load failed");
        activity.hideAdContainer();
    }

    @Override
    public final void onAdLoaded() {
        System.out.println("========= banner load ok");
        // Both views are set visible because a visible child stays hidden while its parent
        // container is not shown.
        activity.adContainer.setVisibility(View.VISIBLE);
        activity.adView.setVisibility(View.VISIBLE);
    }
}
