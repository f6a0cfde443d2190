// Stand-in for the Mobile Ads SDK's background initialisation task (obfuscated Xy).
package com.google.android.gms.internal.ads;

import android.content.Context;

import a1.F0_2;

public final class Xy implements Runnable {
    public final F0_2 manager;
    public final Context context;

    public Xy(F0_2 manager, int kind, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.b(context);
    }
}
