// Stand-in for AndroidX core's DrawableCompat (obfuscated C.b_2).
package C;

import android.graphics.drawable.Drawable;

public final class b_2 {
    public static void g(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
