// Stand-in for the Mobile Ads SDK's logger (obfuscated e1.i_2).
package e1;

import android.util.Log;

public final class i_2 {
    public static void d(String message) {
        Log.d("Ads", message);
    }

    public static void j(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
