/*
 * The delayed step of a product details response. When result.a is 0 and the list is non-empty, it
 * appends the products to billing.purchases; otherwise it only logs.
 */
package app.history;

import java.util.ArrayList;
import java.util.List;

public final class ProductListRunnable implements Runnable {

    public final BillingUpdateHandler handler;
    public final F0.g_2 result;
    public final List<F0.i_2> products;

    public ProductListRunnable(BillingUpdateHandler handler, F0.g_2 billingResult, ArrayList<F0.i_2> productDetailsList) {
        this.handler = handler;
        this.result = billingResult;
        this.products = productDetailsList;
    }

    @Override
    public final void run() {
        if (result.a == 0 && !products.isEmpty()) {
            // BillingUpdateHandler cleared the list when the response arrived, so purchases ends
            // up holding this response's products.
            handler.billing.purchases.addAll(products);
            products.get(0).a();
            System.out.println("======= onProductDetailsListFetched");
            return;
        }
        System.out.println("======= product list empty");
    }
}
