// Stand-in for the Mobile Ads SDK's AdListener: onAdFailedToLoad is a failed load, onAdLoaded a
// loaded ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdLoaded() {}
}
