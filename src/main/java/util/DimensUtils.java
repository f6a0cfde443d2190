/*
 * toPixels scales dp by the display density and rounds to nearest: 16 dp at density 2.75 is 44 px.
 */
package util;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

public final class DimensUtils {

    /** Whether the colour is light: its relative luminance is above one half. */
    public static boolean isLight(int color) {
        return Color.luminance(color) > 0.5f;
    }

    public static int toPixels(int dp, Context context) {
        // Math.round rounds halves up, so 1 dp at density 1.5 gives 2 px rather than 1.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
