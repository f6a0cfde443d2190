// Stand-in for Play Billing's BillingResult.Builder (obfuscated name F0.f_2); the consent SDK stand-ins report errors with it too.
package F0;

public class f_2 {
    public int a;
    public String b = "";

    public g_2 a() {
        g_2 result = new g_2();
        result.a = a;
        result.b = b;
        return result;
    }
}
