// Stand-in for Play Billing's ProductDetails (obfuscated name F0.i_2): one in-app product.
package F0;

import java.util.Collections;
import java.util.List;

public class i_2 {
    // ProductDetails.OneTimePurchaseOfferDetails: a is the offer token (none here).
    public static class Offer {
        public String a;
    }

    public final String productId;
    public final Offer offer = new Offer();
    // subscription offers: null for an in-app product
    public List h;

    public i_2(String productId) {
        this.productId = productId;
    }

    public Offer a() {
        return offer;
    }

    // offer tags: an in-app product has none
    public List<String> d() {
        return Collections.emptyList();
    }
}
