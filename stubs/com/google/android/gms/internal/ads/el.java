// Stand-in for an obfuscated SDK helper (el) that serves two callers: kind 25, the consent SDK's
// ConsentDebugSettings.Builder (j the test device ids, c() builds); kind 26, the colour-picker
// listener that hosts the theme picker (k the ListHolder, j the FeedbackHolder).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class el {
    public Object j;
    public Object k;

    public el(Object a, int kind) {
        k = a;
        j = new ArrayList<String>();
    }

    public el(Object k, Object j, int kind, boolean flag) {
        this.k = k;
        this.j = j;
    }

    @SuppressWarnings("unchecked")
    public h0_2 c() {
        return new h0_2((List<String>) j);
    }
}
