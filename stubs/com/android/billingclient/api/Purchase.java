// Stand-in for Play Billing's Purchase: c is the purchase's JSON.
package com.android.billingclient.api;

import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;

    public Purchase(JSONObject json) {
        c = json;
    }

    // purchase state: 1 purchased
    public int a() {
        return c.optInt("purchaseState", 1);
    }
}
