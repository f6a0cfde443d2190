/*
 * Holds no state, so every instance is alike; use INSTANCE.
 */
package app.result;

/** The one value of functions that return nothing. */
public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();
}
