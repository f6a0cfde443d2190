// Stand-in for the consent SDK's thread utilities (obfuscated H1.D_2): the main-thread check a()
// and the main-looper Handler a.
package H1;

import android.os.Handler;
import android.os.Looper;

public final class D_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());

    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called on the main thread.");
        }
    }
}
