// Stand-in for the Mobile Ads SDK's AdRequest, made from its Builder; neither carries anything here.
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {}

    public static final class Builder {}
}
