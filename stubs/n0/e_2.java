// Stand-in for AndroidX core's layout compat helper (obfuscated n0.e_2).
package n0;

import android.text.DynamicLayout;

public final class e_2 {
    public static void n(DynamicLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }
}
