// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (obfuscated name F0.d_2): a is the product.
package F0;

public class d_2 {
    public final i_2 a;

    public d_2(E1.e_2 builder) {
        a = (i_2) builder.j;
    }
}
