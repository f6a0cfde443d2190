// Stand-in for Play Billing's BillingFlowParams (obfuscated name F0.e_2).
package F0;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public boolean a;
    public String b;
    public String c;
    public A.d_2 d;
    // the products to buy
    public List e;
    public ArrayList f;
    public boolean g;
}
