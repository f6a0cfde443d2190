// Stand-in for Play Billing's PendingPurchasesParams (obfuscated name s1.i_2): nothing here depends on it.
package s1;

public class i_2 {
    public i_2(int kind) {
    }
}
