// Stand-in for Play Billing's BillingResult (obfuscated name F0.g_2): a response code (0 = OK) and a debug message.
package F0;

public class g_2 {
    public int a;
    public String b;

    public static f_2 a() {
        return new f_2();
    }
}
