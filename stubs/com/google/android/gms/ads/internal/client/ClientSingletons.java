// Stand-in for the Mobile Ads SDK's client singletons: instance.flags.read(flag) reads a flag.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.FeatureFlag;

public final class ClientSingletons {
    public static final ClientSingletons instance = new ClientSingletons();
    public final FlagReader flags = new FlagReader();

    public static final class FlagReader {
        public Object read(Object flag) {
            return ((FeatureFlag) flag).get();
        }
    }
}
