// Stand-in for the consent SDK's internal lazy provider: makes its object on first use.
package com.google.android.ump;

import java.util.function.Supplier;

public final class LazyProvider {
    private final Supplier<?> provider;
    private Object value;

    public LazyProvider(Supplier<?> provider) {
        this.provider = provider;
    }

    public synchronized Object get() {
        if (value == null) {
            value = provider.get();
        }
        return value;
    }
}
