// Stand-in for Play Billing's ProductDetailsParams.Builder (obfuscated name E1.e_2): j the product details, k the offer token.
package E1;

public class e_2 {
    public Object j;
    public Object k;

    public e_2(int kind) {
    }
}
