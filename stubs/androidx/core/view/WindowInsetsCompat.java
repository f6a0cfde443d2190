// Stand-in for AndroidX core's WindowInsetsCompat (obfuscated J.c0_2): wraps the framework insets.
package J;

import android.view.WindowInsets;

public class c0_2 {
    public final WindowInsets insets;

    public c0_2(WindowInsets insets) {
        this.insets = insets;
    }
}
