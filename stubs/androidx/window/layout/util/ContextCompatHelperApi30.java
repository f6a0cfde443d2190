// Stand-in for the window library's insets helper (obfuscated q0.a_2): the current window insets.
package q0;

import android.app.Activity;

import J.c0_2;

public final class a_2 {
    public static final a_2 a = new a_2();

    public c0_2 a(Activity activity) {
        return new c0_2(activity.getWindow().getDecorView().getRootWindowInsets());
    }
}
