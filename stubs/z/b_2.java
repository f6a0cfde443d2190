// Stand-in for AndroidX core's ContextCompat drawable lookup (obfuscated z.b_2).
package z;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class b_2 {
    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
