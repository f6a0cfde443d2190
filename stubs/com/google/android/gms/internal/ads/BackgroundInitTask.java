// Stand-in for the Mobile Ads SDK's background initialisation task.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.MobileAdsCore;

public final class BackgroundInitTask implements Runnable {
    public final MobileAdsCore core;
    public final Context context;

    public BackgroundInitTask(MobileAdsCore core, int kind, Context context) {
        this.core = core;
        this.context = context;
    }

    @Override
    public void run() {
        core.finishInitialization(context);
    }
}
