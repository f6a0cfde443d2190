// Stand-in for Play Billing internals (obfuscated name play_billing.B_2): a static the app reads, and the
// immutable copy of the purchase flow's product list.
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class B_2 {
    public static final y_2 j = new y_2();

    public static List l(List list) {
        return List.copyOf(list);
    }
}
