// Stand-in for the window library's compat helper (obfuscated p0.d_2): window bounds before API 30.
package p0;

import android.app.Activity;
import android.graphics.Rect;

public final class d_2 {
    public static final d_2 b = new d_2();

    public static Rect a(Activity activity) {
        Rect bounds = new Rect();
        activity.getWindowManager().getDefaultDisplay().getRectSize(bounds);
        return bounds;
    }
}
