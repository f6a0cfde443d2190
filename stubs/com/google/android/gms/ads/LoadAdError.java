// Stand-in for the Mobile Ads SDK's LoadAdError. The placeholder never fails.
package com.google.android.gms.ads;

public final class LoadAdError {}
