// Stand-in for the Mobile Ads SDK's mediation adapter creator (obfuscated Ra): no adapters.
package com.google.android.gms.internal.ads;

public final class Ra {}
