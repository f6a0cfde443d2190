// Stand-in for a Mobile Ads SDK feature flag (obfuscated o8): a and b choose the background
// initialisation executors. Every flag is off.
package com.google.android.gms.internal.ads;

public final class o8 {
    public static final o8 a = new o8();
    public static final o8 b = new o8();

    public Object s() {
        return Boolean.FALSE;
    }
}
