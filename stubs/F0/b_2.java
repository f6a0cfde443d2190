// Stand-in for Play Billing's BillingClient.Builder (obfuscated name F0.b_2).
package F0;

import android.content.Context;

import app.history.BillingUpdateHandler;

public class b_2 {
    public s1.i_2 a;
    public BillingUpdateHandler c;

    public b_2(Context context) {
    }

    // Whether to build the w_2 client variant.
    public boolean a() {
        return false;
    }
}
