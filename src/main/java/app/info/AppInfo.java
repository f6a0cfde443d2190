/*
 * Offers a single shared instance whose getVersion forwards to VersionSource.getVersion.
 */
package app.info;

import app.platform.VersionSource;

public final class AppInfo {
    public static final AppInfo instance = new AppInfo();

    public final int getVersion()
    {
         return VersionSource.getVersion();
    }
}
