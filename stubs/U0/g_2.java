// Stand-in for the Mobile Ads SDK's AdView (obfuscated U0.g_2): loading shows a plain "Ad"
// placeholder of the ad size and reports the load to the listener on the main thread.
package U0;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class g_2 extends FrameLayout {
    public String adUnitId;
    public f_2 adSize;
    public b_2 listener;

    public g_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    // Loads the ad; the listener may be set after this call, before the main thread runs the report.
    public void b(com.google.android.gms.ads.AdRequest request) {
        float density = getResources().getDisplayMetrics().density;
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        removeAllViews();
        addView(placeholder, new LayoutParams((int) (adSize.a * density), (int) (adSize.b * density),
                Gravity.CENTER));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.i();
            }
        });
    }

    // Destroys the ad: the placeholder goes and a pending load is not reported.
    public void a() {
        removeAllViews();
        listener = null;
    }

    // Pause and resume: the placeholder has nothing to refresh.
    public void c() {}

    public void d() {}
}
