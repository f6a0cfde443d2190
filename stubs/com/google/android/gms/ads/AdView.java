// Stand-in for the Mobile Ads SDK's AdView: loading shows a plain "Ad" placeholder of the ad size
// and reports the load to the listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;
    public AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    // Loads the ad; the listener may be set after this call, before the main thread runs the report.
    public void loadAd(AdRequest request) {
        float density = getResources().getDisplayMetrics().density;
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        removeAllViews();
        // A null ad size throws a NullPointerException here, where the SDK throws
        // IllegalStateException when the size or unit id is unset.
        addView(placeholder, new LayoutParams((int) (adSize.width * density),
                (int) (adSize.height * density), Gravity.CENTER));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                // Every load reports success here; onAdFailedToLoad is never called.
                listener.onAdLoaded();
            }
        });
    }

    // Destroys the ad: the placeholder goes and a pending load is not reported.
    public void destroy() {
        removeAllViews();
        listener = null;
    }

    // Pause and resume: the placeholder has nothing to refresh.
    public void pause() {}

    public void resume() {}
}
