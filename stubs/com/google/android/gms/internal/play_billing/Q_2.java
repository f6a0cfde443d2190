// Stand-in for the shaded ImmutableList's empty list in Play Billing (obfuscated name play_billing.Q_2).
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class Q_2 {
    public static final List m = Collections.emptyList();
}
