// Stand-in for a Mobile Ads SDK feature flag: initOnBackgroundExecutor and initOnAlternateExecutor
// choose the background initialisation executors. Every flag is off.
package com.google.android.gms.internal.ads;

public final class FeatureFlag {
    public static final FeatureFlag initOnBackgroundExecutor = new FeatureFlag();
    public static final FeatureFlag initOnAlternateExecutor = new FeatureFlag();

    public Object get() {
        return Boolean.FALSE;
    }
}
