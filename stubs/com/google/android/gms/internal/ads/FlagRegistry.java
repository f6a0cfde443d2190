// Stand-in for the Mobile Ads SDK's flag registry: backgroundInitEnabled is the background
// initialisation flag; load(Context) loads flags, which here keep their defaults.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class FlagRegistry {
    public static final FeatureFlag backgroundInitEnabled = new FeatureFlag();

    public static void load(Context context) {}
}
