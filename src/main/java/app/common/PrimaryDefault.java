/*
 * Immutable holder of a single int value set by the constructor.
 */
package app.common;

public final class PrimaryDefault {
    public final int value;

    public PrimaryDefault(int value) {
        this.value = value;
    }
}
