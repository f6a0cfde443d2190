/*
 * Fails fast with a fixed message and returns the argument, so the check can be used inline.
 */
package common;

public final class ContextChecks {

    /** Returns obj; throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException("null reference");
        }
        return obj;
    }
}
