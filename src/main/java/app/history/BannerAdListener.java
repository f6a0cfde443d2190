package app.history;

import android.view.View;

import com.simple.calculator.MainActivity;

/**
 * The banner container is made visible only after a successful load, and a failed load hides it
 * again.
 */
public final class BannerAdListener extends U0.b_2 {
    public final MainActivity activity;

    public BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(U0.j_2 error) {
        System.out.println("========= banner load failed");
        activity.hideAdContainer();
    }

    @Override
    public final void i() {
        System.out.println("========= banner load ok");
        activity.adContainer.setVisibility(View.VISIBLE);
        activity.adView.setVisibility(View.VISIBLE);
    }
}
