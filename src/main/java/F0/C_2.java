/*
 * Handles the billing connection's two callbacks for the shared AppPlayBilling. After a setup
 * whose code in a is zero, it calls billingClient.h with the premium id and a new
 * BillingUpdateHandler, then queries purchases. On any other code, or on disconnect, it only
 * clears isConnecting.
 */
package F0;

import app.history.BillingUpdateHandler;

import com.simple.calculator.AppPlayBilling;

/**
 * The app's billing connection listener. Once connected it loads the one in-app product and
 * refreshes the purchase state.
 */
public final class C_2 {

    public static final String PRODUCT_ID = "premium";

    public final AppPlayBilling app;

    // isConnected is true from every caller; nothing here depends on it.
    public C_2(AppPlayBilling app, boolean isConnected) {
        this.app = app;
    }

    public void onBillingSetupFinished(g_2 result) {
        if (result.a != 0) {
            // A failed setup allows a later connect call to try again.
            app.isConnecting = false;
            return;
        }
        app.billingClient.h(PRODUCT_ID, new BillingUpdateHandler(app));
        app.queryPurchases();
    }

    public void onBillingServiceDisconnected() {
        // A later connectGooglePlayBilling call reconnects.
        app.isConnecting = false;
    }
}
