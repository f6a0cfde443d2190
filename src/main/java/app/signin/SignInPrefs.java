/*
 * Process-wide holder for one SharedPreferences file opened in private mode (0). getInstance
 * creates it lazily under the static lock from the application context, so the stored instance
 * does not hold the caller's activity. Later calls with any context return the same object.
 * getString reads a key under the instance lock and returns null when the key is absent.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

import common.ContextChecks;

public final class SignInPrefs {

    public static final ReentrantLock lock = new ReentrantLock();
    public static SignInPrefs instance;
    public final SharedPreferences prefs;
    public final ReentrantLock readLock;

    public SignInPrefs(Context ctx) {
        this.prefs = ctx.getSharedPreferences("com.google.android.gms.signin", 0);
        this.readLock = new ReentrantLock();
    }

    public static SignInPrefs getInstance(Context ctx) {
        ContextChecks.checkNotNull(ctx);
        lock.lock();
        try {
            if (instance == null) {
                instance = new SignInPrefs(ctx.getApplicationContext());
            }
            return instance;
        } finally {
            lock.unlock();
        }
    }

    public final String getString(String key) {
        this.readLock.lock();
        try {
            return prefs.getString(key, null);
        } finally {
            this.readLock.unlock();
        }
    }
}
