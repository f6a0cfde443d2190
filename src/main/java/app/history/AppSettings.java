package app.history;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import androidx.core.content.ContextCompat;

public final class AppSettings {
    public boolean fadeEnabled, beepEnabled, vibrateEnabled, darkMode;
    public final SharedPreferences prefs;
    public float cornerRadius = 1f;
    public ThemeConfig theme;
    public String themeName = "basic 2";
    public final Context context;

    /**
     * Field initializers supply the defaults for absent keys, so beep and vibrate start false and
     * fade starts true. The theme is loaded once all values are read.
     */
    public AppSettings(Context context) {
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

    /**
     * theme is cleared when dark mode toggles, and this rebuilds it lazily from the current
     * themeName.
     */
    public final ThemeConfig getTheme() {
        if (theme == null)
            applyTheme(themeName);
        return theme;
    }

    /**
     * apply() writes asynchronously. The keys must match the ones read in the constructor.
     */
    public final void saveSettings() {
        System.out.println("======= save " + beepEnabled);
        prefs.edit()
                .putFloat("corner", cornerRadius)
                .putBoolean("beep", beepEnabled)
                .putBoolean("vibrate", vibrateEnabled)
                .putBoolean("darkmode", darkMode)
                .putString("theme", themeName)
                .putBoolean("fade", fadeEnabled)
                .apply();
    }

    /**
     * Reads the current cornerRadius and darkMode, so set those before calling. Dark mode selects
     * the dark colour set and theme_dark.txt.
     */
    public final void applyTheme(String themeName) {
        this.themeName = themeName;
        float radius = this.cornerRadius;
        boolean darkMode = this.darkMode;
        Context ctx = this.context;

        int surfaceColor;
        int accentColor;
        int iconsColor;
        String suffix;
        int windowsColor;

        if (darkMode) {
            surfaceColor = ContextCompat.getColor(ctx, 2131099698);
            accentColor = ContextCompat.getColor(ctx, 2131099908);
            iconsColor = ContextCompat.getColor(ctx, 2131099909);
            windowsColor = ContextCompat.getColor(ctx, 2131099786);
            suffix = "theme_dark.txt";
        } else {
            surfaceColor = ContextCompat.getColor(ctx, 2131099697);
            accentColor = ContextCompat.getColor(ctx, 2131099683);
            iconsColor = ContextCompat.getColor(ctx, 2131099782);
            windowsColor = ContextCompat.getColor(ctx, 2131099785);
            suffix = "theme_light.txt";
        }
        theme = ThemeConfig.loadFromAssets(ctx, radius, suffix, themeName, surfaceColor, accentColor, iconsColor, windowsColor);
    }
}
