// Stand-in for the consent SDK's ConsentDebugSettings (obfuscated h0_2): the test device ids.
package com.google.android.gms.internal.ads;

import java.util.List;

public final class h0_2 {
    public final List<String> a;

    public h0_2(List<String> testDeviceIds) {
        a = testDeviceIds;
    }
}
