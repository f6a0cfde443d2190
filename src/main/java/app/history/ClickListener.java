/*
 * Handles clicks, with the action and the target's expected type chosen by kind. Kind 0 collapses
 * a HistoryController, 1 opens the MainActivity options popup, and 2 closes a PosterActivity. Any
 * other kind starts a purchase for a BaseCalculatorActivity: the first product detail in
 * billing.purchases is wrapped into the parameter objects the billing client needs, and
 * billingClient.c is called with the activity. If no products are loaded, billing is asked to
 * reconnect and a result with code 6 is built instead. Any non-zero result code is shown as a
 * toast.
 */
package app.history;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuPopupHelper;

import com.simple.calculator.AppPlayBilling;
import com.simple.calculator.MainActivity;
import com.simple.calculator.PosterActivity;

import java.util.ArrayList;

public final class ClickListener implements View.OnClickListener {

    /**
     * kind picks the branch in onClick. The target must have the class that branch casts to, or a
     * ClassCastException is thrown.
     */
    public final int kind;

    public final Object target;

    public ClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch(kind) {
            case 0:
                ((HistoryController) target).collapse();
                break;
            case 1:
                MainActivity main = (MainActivity) target;
                // updateMenu runs before the popup is shown; its return value is only logged.
                boolean changed = main.updateMenu();
                System.out.println("========= menu changed " + changed);
                MenuPopupHelper menuHelper = main.optionsMenu.mPopup;
                // A popup that is already showing is left alone, so repeated taps do not reopen
                // it.
                if (!menuHelper.isShowing()) {
                    if (menuHelper.mAnchorView == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    menuHelper.showPopup(0, 0, false, false);
                }
                break;
            case 2:
                ((PosterActivity) target).finish();
                break;
            default:
                final BaseCalculatorActivity activity = (BaseCalculatorActivity) target;
                F0.g_2 result;
                AppPlayBilling billing = activity.billing;
                // A null or empty list means product details have not arrived yet.
                // connectGooglePlayBilling(true) restarts the connection, and this click ends with
                // a toast instead of a purchase.
                if (billing.purchases == null || billing.purchases.isEmpty()) {
                    billing.connectGooglePlayBilling(true);
                    System.out.println("======= no product");
                    F0.f_2 builder = F0.g_2.a();
                    // builder.a is set to 6, which is non-zero, so the check at the end shows
                    // builder.b as a toast.
                    builder.a = 6;
                    builder.b = billing.getString(2131820694);
                    result = builder.a();
                } else {
                    // Only the first loaded product is offered.
                    F0.i_2 productDetails = (F0.i_2) billing.purchases.get(0);
                    E1.e_2 productDetailsParams = new E1.e_2(4);
                    productDetailsParams.j = productDetails;
                    // If productDetails.a() returns an object whose a is non-null, that value is
                    // copied into productDetailsParams.k. The check below requires k whenever
                    // detGot.h is set.
                    if (productDetails.a() != null) {
                        String token = productDetails.a().a;
                        if (token != null)
                            productDetailsParams.k = token;
                    }
                    F0.i_2 detGot = (F0.i_2) productDetailsParams.j;
                    if (detGot == null) {
                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                    }
                    if (detGot.h != null) {
                        if ((String)productDetailsParams.k == null) {
                            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                        }
                    }
                    // The single params object is wrapped in F0.d_2 and turned into a list by
                    // l2.d_2.h. The empty check below guards the get(0) that follows.
                    l2.e_2 productDetailsParamsList = l2.d_2.h(new F0.d_2(productDetailsParams));

                    ArrayList detailsList = new ArrayList<>(productDetailsParamsList);
                    boolean hasDetails = !detailsList.isEmpty();
                    if (!hasDetails) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    detailsList.forEach(new F0.y_2());

                    F0.e_2 paramsE = new F0.e_2();
                    // hasDetails is always true at this point, so the flag depends only on whether
                    // the first entry's a.d() is empty.
                    boolean isOfferPersonalized = hasDetails && !((F0.d_2) detailsList.get(0)).a.d().isEmpty();

                    paramsE.a = isOfferPersonalized;
                    paramsE.b = null;
                    paramsE.c = null;

                    boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
                    boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                    if (hasOldPurchase && hasExternalTransaction) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }

                    // This object is built with a set to 0 and with b and c null, then attached as
                    // paramsE.d.
                    A.d_2 subscriptionUpdateParams = new A.d_2();
                    subscriptionUpdateParams.b = null;
                    subscriptionUpdateParams.a = 0;
                    subscriptionUpdateParams.c_2 = null;

                    paramsE.d = subscriptionUpdateParams;
                    paramsE.f = new ArrayList<>();
                    paramsE.g = false;
                    paramsE.e = com.google.android.gms.internal.play_billing.B_2.l(detailsList);

                    // The activity and the assembled params go to billingClient.c. Its result
                    // passes through the same non-zero check as the no-product case.
                    result = billing.billingClient.c(activity, paramsE);
                    System.out.println("======= purchase billing result " + result.a + " " + result.b);
                }
                if (result.a != 0) {
                    // A duration of 1 is Toast.LENGTH_LONG.
                    Toast.makeText(activity, result.b, 1).show();
                }
        }
    }
}
