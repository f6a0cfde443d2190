// Stand-in for a small SDK helper (el), here the colour-picker listener that hosts the theme
// picker (kind 26; k the ListHolder, j the FeedbackHolder).
package com.google.android.gms.internal.ads;

public final class el {
    public Object j;
    public Object k;

    public el(Object k, Object j, int kind, boolean flag) {
        this.k = k;
        this.j = j;
    }
}
