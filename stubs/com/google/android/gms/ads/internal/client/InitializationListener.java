// Stand-in for the Mobile Ads SDK's internal initialisation listener: notifies the core's listeners
// when initialisation completes.
package com.google.android.gms.ads.internal.client;

public final class InitializationListener implements Runnable {
    public final MobileAdsCore core;

    public InitializationListener(MobileAdsCore core, int kind) {
        this.core = core;
    }

    @Override
    public void run() {
        core.notifyInitListeners();
    }
}
