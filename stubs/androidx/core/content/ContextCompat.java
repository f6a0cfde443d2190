// Stand-in for AndroidX core's ContextCompat colour lookup (obfuscated z.c).
package z;

import android.content.Context;

public final class c {
    public static int a(Context context, int id) {
        return context.getColor(id);
    }
}
