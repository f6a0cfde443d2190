/*
 * Immutable holder of a single int value set by the constructor.
 */
package app.shared;

public final class SecondaryDefault {
    public final int value;

    public SecondaryDefault(int value) {
        this.value = value;
    }
}
