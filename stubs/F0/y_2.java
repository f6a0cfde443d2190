// Stand-in for Play Billing's null check over BillingFlowParams' product list (obfuscated name F0.y_2).
package F0;

import java.util.Objects;
import java.util.function.Consumer;

public class y_2 implements Consumer<Object> {
    @Override
    public void accept(Object params) {
        Objects.requireNonNull(params, "ProductDetailsParams cannot be null.");
    }
}
