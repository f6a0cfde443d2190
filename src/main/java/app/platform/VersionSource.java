/*
 * Wraps SDK_INT so callers read the API level through one method.
 */
package app.platform;

import android.os.Build;

public final class VersionSource {

    /** The platform's API level. */
    public static int getVersion() {
        return Build.VERSION.SDK_INT;
    }
}
