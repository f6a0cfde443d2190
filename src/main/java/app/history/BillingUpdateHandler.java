/*
 * Receives billing callbacks for one AppPlayBilling and updates its state. A product details
 * response clears billing.purchases, and two seconds later ProductListRunnable refills it;
 * ClickListener takes the first entry to start a purchase. Updated purchases in state 1 that are
 * not yet acknowledged are sent to billingClient.a. A purchase query records the state, or on a
 * non-zero result falls back to the saved purchaseState preference. Each path of that query
 * reports to notifyQueryPurchaseCompleted exactly once.
 */
package app.history;

import com.android.billingclient.api.Purchase;
import com.simple.calculator.AppPlayBilling;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BillingUpdateHandler {
    public final AppPlayBilling billing;

    public BillingUpdateHandler(AppPlayBilling billing) {
        this.billing = billing;
    }

    public void onProductDetailsResponse(
            F0.g_2 billingResult,
            ArrayList<F0.i_2> productDetailsList) {

        // The list is cleared right away, so until the delayed runnable runs it is empty and a
        // purchase click takes the reconnect path in ClickListener.
        billing.purchases.clear();
        System.out.println("======= billing result " + billingResult.a + " " + billingResult.b + " " + productDetailsList.size());

        // The runnable runs after 2000 ms on billing.handler and checks result.a and the list
        // itself before copying anything.
        billing.handler.postDelayed(new ProductListRunnable(this, billingResult, productDetailsList), 2000L);
    }

    public void onPurchasesUpdated(F0.g_2 billingResult, List<Purchase> list) {
        // A non-zero result.a or a null list ends processing without touching any purchase.
        if (billingResult.a != 0 || list == null) {
            return;
        }

        for (Purchase purchase: list) {
            ArrayList<String> productIds = new ArrayList<>();
            JSONObject json = purchase.c;
            // Two JSON layouts are accepted: a productIds array, read element by element, or a
            // single productId string.
            if (json.has("productIds")) {
                JSONArray array = json.optJSONArray("productIds");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        productIds.add(array.optString(i));
                    }
                }
            } else if (json.has("productId")) {
                productIds.add(json.optString("productId"));
            }
            System.out.println("======= onPurchasesUpdated " + productIds.get(0) + " " + json.optInt("quantity", 1));

            // purchased but not yet acknowledged
            if (purchase.a() == 1 &&
                    !json.optBoolean("acknowledged", true)) {
                // A missing acknowledged flag counts as true, so those purchases are skipped. The
                // token key is tried first, then purchaseToken.
                String token = json.optString("token", json.optString("purchaseToken"));
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                // The token goes into params.j before the request is passed to billingClient.a
                // with a P0.g_2 built from billing and 6.
                F0.a_2 params = new F0.a_2(0);
                params.j = token;
                billing.billingClient.a(params, new P0.g_2(billing, 6));
            }
        }
    }

    public void onQueryPurchasesResponse(F0.g_2 billingResult, List<Purchase> list) {
        boolean purchased = false;
        System.out.println("========= onQueryPurchasesResponse " + billingResult.a + " " + list.size());
        if (!list.isEmpty())
            System.out.println("========= purchase state " + list.get(0).a() + " " + (list.get(0).a() == 1));
        if (billingResult.a == 0) {
            System.out.println("======= BillingResponseCode.OK");
            // Only the first purchase in the list is checked. State 1 counts as purchased and
            // passes 1 to setPurchaseState.
            if (!list.isEmpty() && list.get(0).a() == 1) {
                purchased = true;
                billing.setPurchaseState(1);
                }
            else {
                // An OK result with no purchase, or whose first purchase is in another state,
                // records 2 and reports false right away. It returns early and skips the final
                // notify call.
                billing.setPurchaseState(2);
                AppPlayBilling.notifyQueryPurchaseCompleted(billing, false);
                return;
            }
            }
        else {
            System.out.println("======= BillingResponseCode.NOK " + billingResult.a);
            // fall back to the last stored purchase state
            if (billing.preferences == null)
                billing.preferences = billing.getSharedPreferences("purchaseState", 0);
            // The preferences are opened on first use with mode 0. A missing key reads as 0, so
            // only a stored 1 reports purchased.
            int state = billing.preferences.getInt("purchaseState", 0);
            purchased = (state == 1);
        }
        AppPlayBilling.notifyQueryPurchaseCompleted(billing, purchased);
    }
}
