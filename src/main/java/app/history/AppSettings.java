/*
 * Holds the user's display and feedback preferences in memory, loading them from the default
 * SharedPreferences on construction and writing them back in saveSettings. The constructor reads
 * each key and falls back to the field's current value, then calls applyTheme so theme is ready at
 * once. applyTheme picks a dark or light color set and asset file from darkMode and builds a
 * ThemeConfig with the current cornerRadius. After changing darkMode or cornerRadius, callers must
 * call applyTheme again or clear theme so that getTheme rebuilds it.
 */
package app.history;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import com.simple.calculator.R;

public final class AppSettings {
    /**
     * These fields are public and mutable, and the settings listeners edit them directly. A change
     * reaches storage only when saveSettings runs.
     */
    public boolean fadeEnabled, beepEnabled, vibrateEnabled, darkMode;
    public final SharedPreferences prefs;
    public float cornerRadius = 1f;
    public ThemeConfig theme;
    public String themeName = "basic 2";
    public final Context context;

    public AppSettings(Context context) {
        // The defaults are set before the reads below because each getter takes the field's
        // current value as its fallback. A missing key therefore leaves darkMode false and fade
        // true, while beep and vibrate default to false.
        darkMode = false;
        fadeEnabled = true;
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        cornerRadius = prefs.getFloat("corner", cornerRadius);
        beepEnabled = prefs.getBoolean("beep", beepEnabled);
        vibrateEnabled = prefs.getBoolean("vibrate", vibrateEnabled);
        darkMode = prefs.getBoolean("darkmode", darkMode);
        themeName = prefs.getString("theme", themeName);
        fadeEnabled = prefs.getBoolean("fade", fadeEnabled);
        System.out.println("======= load " + beepEnabled + " " + themeName);

        applyTheme(themeName);
        System.out.println("======= theme " + themeName);
    }

    public final ThemeConfig getTheme() {
        if (theme == null)
            applyTheme(themeName);
        return theme;
    }

    public final void saveSettings() {
        System.out.println("======= save " + beepEnabled);
        // apply() writes in the background. The key names must match the ones read in the
        // constructor, or saved values will not load back.
        prefs.edit()
                .putFloat("corner", cornerRadius)
                .putBoolean("beep", beepEnabled)
                .putBoolean("vibrate", vibrateEnabled)
                .putBoolean("darkmode", darkMode)
                .putString("theme", themeName)
                .putBoolean("fade", fadeEnabled)
                .apply();
    }

    public final void applyTheme(String themeName) {
        // The argument replaces the stored themeName before the fields are copied into locals for
        // the build.
        this.themeName = themeName;
        float radius = this.cornerRadius;
        boolean darkMode = this.darkMode;
        Context ctx = this.context;

        int textColor;
        int secondaryTextColor;
        int wallpaperTint;
        String fileName;
        int historyBackgroundColor;

        if (darkMode) {
            textColor = ContextCompat.getColor(ctx, R.color.text_dark);
            secondaryTextColor = ContextCompat.getColor(ctx, R.color.secondary_text_dark);
            wallpaperTint = ContextCompat.getColor(ctx, R.color.wallpaper_tint_dark);
            historyBackgroundColor = ContextCompat.getColor(ctx, R.color.history_bg_dark);
            fileName = "theme_dark.txt";
        } else {
            textColor = ContextCompat.getColor(ctx, R.color.text_light);
            secondaryTextColor = ContextCompat.getColor(ctx, R.color.secondary_text_light);
            wallpaperTint = ContextCompat.getColor(ctx, R.color.wallpaper_tint_light);
            historyBackgroundColor = ContextCompat.getColor(ctx, R.color.history_bg_light);
            fileName = "theme_light.txt";
        }
        // The same themeName is passed in both modes; only the colors and the asset file differ
        // between dark and light.
        theme = ThemeConfig.loadFromAssets(ctx, radius, fileName, themeName, textColor, secondaryTextColor, wallpaperTint, historyBackgroundColor);
    }
}
