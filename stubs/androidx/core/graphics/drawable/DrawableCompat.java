// Stand-in for AndroidX core's DrawableCompat: tinting, handed on to the framework Drawable.
package androidx.core.graphics.drawable;

import android.graphics.drawable.Drawable;

public final class DrawableCompat {
    public static void setTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
