/*
 * Clamping examples: 300 becomes 255, −4 becomes 0, and in-range values pass through unchanged.
 */
package graphics;

public final class ColorMath {

    /** Clamps a colour channel to 0..255. */
    public static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
