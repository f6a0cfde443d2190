// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (obfuscated name A.d_2).
package A;

public class d_2 {
    public int a;
    public String b;
    public String c_2;
}
