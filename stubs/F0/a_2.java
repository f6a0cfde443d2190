// Stand-in for Play Billing's AcknowledgePurchaseParams (obfuscated name F0.a_2): j is the purchase token.
package F0;

public class a_2 {
    public String j;

    public a_2(int kind) {
    }
}
