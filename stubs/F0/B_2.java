// Stand-in for Play Billing's table of ready-made BillingResults (obfuscated name F0.B_2).
package F0;

public final class B_2 {
    public static final g_2 a = r(0, "");
    public static final g_2 c = r(3, "Billing is unavailable: purchases are not supported on this device.");
    public static final g_2 e = r(6, "An internal error occurred.");
    public static final g_2 f = r(5, "Invalid argument.");
    public static final g_2 k = r(-1, "Service connection is disconnected.");
    public static final g_2 n = r(-3, "Timeout communicating with service.");

    static g_2 r(int code, String message) {
        f_2 builder = g_2.a();
        builder.a = code;
        builder.b = message;
        return builder.a();
    }
}
