// Stand-in for AndroidX core's ViewCompat (obfuscated J.p_2): hands on to the framework.
package J;

import android.view.View;

public final class p_2 {
    public static void k(View view) {
        view.postInvalidateOnAnimation();
    }
}
