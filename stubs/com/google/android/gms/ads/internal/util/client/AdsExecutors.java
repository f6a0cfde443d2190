// Stand-in for the Mobile Ads SDK's background executors.
package com.google.android.gms.ads.internal.util.client;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    public static final Executor alternateExecutor = Executors.newSingleThreadExecutor();
}
