// Stand-in for Play Billing's alternative BillingClient implementation (obfuscated name F0.w_2); behaves as F0.c.
package F0;

import android.content.Context;

import app.history.BillingUpdateHandler;

public class w_2 extends c {
    public w_2(s1.i_2 params, Context context, BillingUpdateHandler listener) {
        super(params, context, listener);
    }

    public w_2(s1.i_2 params, Context context) {
        super(params, context);
    }
}
