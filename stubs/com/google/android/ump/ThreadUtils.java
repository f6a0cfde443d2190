// Stand-in for the consent SDK's internal thread utilities: the main-thread check
// checkMainThread() and the main-looper Handler mainHandler.
package com.google.android.ump;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called on the main thread.");
        }
    }
}
