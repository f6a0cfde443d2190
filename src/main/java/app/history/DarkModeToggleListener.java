/*
 * Switches dark mode from a checkbox. When the checked state differs from the stored flag, it
 * updates the flag, clears the main activity's cached theme, recreates the activity, saves all
 * settings and cancels the dialog.
 */
package app.history;

import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import com.simple.calculator.MainActivity;

public final class DarkModeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final FeedbackHolder settingsHolder, activityHolder;
    public final AlertDialog dialog;

    public DarkModeToggleListener(FeedbackHolder settings, FeedbackHolder activity, AlertDialog dialog) {
        this.settingsHolder = settings;
        this.activityHolder = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isUser) {
        AppSettings settings = (AppSettings) settingsHolder.target;
        // The second argument is the new checked state, whatever its name says. An unchanged value
        // returns early, so nothing is recreated.
        if (settings.darkMode == isUser)
            return;
        settings.darkMode = isUser;
        MainActivity a = ((SettingsDialogTask) activityHolder.target).activity;
        AppSettings themeConfig = a.appTheme;
        // Clearing theme makes that AppSettings rebuild it on the next getTheme call.
        themeConfig.theme = null;
        a.recreate();
        ((AppSettings) settingsHolder.target).saveSettings();
        dialog.cancel();
    }
}
