// Stand-in for a Play Billing internal type (obfuscated name play_billing.y_2) that the app only reads and drops.
package com.google.android.gms.internal.play_billing;

public final class y_2 {
}
