/*
 * Base for calculator screens that share the application's billing object. Each resume installs a
 * fresh purchase callback, wires an optional overlay view and asks for purchases. Each pause
 * clears the callback again, so it is only set while the screen is in front.
 */
package app.history;

import android.os.Bundle;
import android.view.View;

import base.BaseActivity;
import app.colorpicker.ClickListener;

import com.simple.calculator.AppPlayBilling;

public abstract class BaseCalculatorActivity extends BaseActivity {

    public AppPlayBilling billing;

    public abstract void setupViews();

    public abstract void onPremiumChanged(boolean isPremium);

    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        // The application object must be an AppPlayBilling, or this cast throws.
        billing = (AppPlayBilling) getApplication ();
    }

    @Override
    public void onPause() {
        super.onPause();
        billing.purchaseCallback = null;
    }

    @Override
    public void onResume () {
        super.onResume();
        System.out.println("========= on resume");
        billing.purchaseCallback = new FeedbackHolder (this);
        View promoBanner = getOverlayView ();
        if (promoBanner != null) {
            promoBanner.setOnClickListener(new app.history.ClickListener (this, 3));
        }

        // Runs after the callback is set, so results from this query can reach it.
        billing.queryPurchases();
    }

    public View getOverlayView() {
        return null;
    }

    public void showPromoDialog() {
        if (billing.purchaseState == 1) {
            UiUtils.showConfirmDialog(this, new ClickListener(4))
                    .setOnDismissListener(new DismissListener(this, 3));
        }

    }

}
