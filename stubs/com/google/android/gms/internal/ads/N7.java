// Stand-in for the Mobile Ads SDK's flag registry (obfuscated N7): Ra is the background
// initialisation flag; a(Context) loads flags, which here keep their defaults.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class N7 {
    public static final o8 Ra = new o8();

    public static void a(Context context) {}
}
