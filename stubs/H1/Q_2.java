// Stand-in for the consent SDK's lazy provider (obfuscated H1.Q_2): makes its object on first use.
package H1;

import java.util.function.Supplier;

public final class Q_2 {
    private final Supplier<?> provider;
    private Object value;

    public Q_2(Supplier<?> provider) {
        this.provider = provider;
    }

    public synchronized Object a_5() {
        if (value == null) {
            value = provider.get();
        }
        return value;
    }
}
