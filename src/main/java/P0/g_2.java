/*
 * One listener class switched on kind, with target cast to match. a handles an acknowledge result
 * for AppPlayBilling, and b handles the end of a consent update for MainActivity. A kind-7
 * instance only forwards b to the kind-5 instance it wraps, so both outcomes reach the same
 * ad-request path.
 */
package P0;

import android.app.Activity;

import app.history.FeedbackHolder;
import app.history.TaskRunnable;

import com.google.android.ump.ConsentInformation;
import com.simple.calculator.AppPlayBilling;
import com.simple.calculator.MainActivity;

/**
 * kind 6: the billing acknowledge listener (target AppPlayBilling). kind 5: consent ready (target
 * MainActivity). kind 7: the consent-info update failed (target the kind-5 listener).
 */
public final class g_2 {

    public final Object target;
    public final int kind;

    public g_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    // An acknowledged purchase unlocks the app and rebuilds the resumed activity's views.
    public void a(F0.g_2 result) {
        // a casts target without checking kind, so calling it on a kind-5 or kind-7 instance
        // throws ClassCastException here.
        AppPlayBilling billing = (AppPlayBilling) target;
        if (result.a == 0) {
            billing.setPurchaseState(1);
            FeedbackHolder callback = billing.purchaseCallback;
            if (callback != null) {
                ((Activity) callback.target).runOnUiThread(new TaskRunnable(callback, 3));
            }
        }
    }

    // Consent is settled (error is null) or could not be updated: ads are requested if allowed.
    public void b(F0.f_2 error) {
        if (kind == 7) {
            ((g_2) target).b(error);
            return;
        }
        if (error != null) {
            System.out.println("========= consent error " + error.b);
        }
        MainActivity activity = (MainActivity) target;
        if (((ConsentInformation) activity.consentManager.target).canRequestAds()) {
            activity.requestAds();
        }
        // The menu is refreshed whether or not ads were requested; runOnUiThread runs at once when
        // already on the UI thread and posts otherwise.
        activity.runOnUiThread(activity::updateMenu);
    }
}
