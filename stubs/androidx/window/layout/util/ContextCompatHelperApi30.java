// Stand-in for the window library's ContextCompatHelperApi30: the current window insets.
package androidx.window.layout.util;

import android.app.Activity;

import androidx.core.view.WindowInsetsCompat;

public final class ContextCompatHelperApi30 {
    public static final ContextCompatHelperApi30 INSTANCE = new ContextCompatHelperApi30();

    public WindowInsetsCompat currentWindowInsets(Activity activity) {
        // Uses the decor view's insets here, where the library takes them from the current window
        // metrics.
        return new WindowInsetsCompat(activity.getWindow().getDecorView().getRootWindowInsets());
    }
}
