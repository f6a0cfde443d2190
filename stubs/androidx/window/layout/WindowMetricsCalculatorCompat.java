// Stand-in for the window library's WindowMetricsCalculatorCompat: the code computes the window
// bounds itself and calls only its fallback for API 28 (and for a failed API 29 lookup).
package androidx.window.layout;

import android.app.Activity;
import android.graphics.Rect;

public final class WindowMetricsCalculatorCompat {
    public static Rect computeWindowBoundsP(Activity activity) {
        Rect bounds = new Rect();
        // Gives the default display's size here, where the library measures the activity's own
        // window.
        activity.getWindowManager().getDefaultDisplay().getRectSize(bounds);
        return bounds;
    }
}
