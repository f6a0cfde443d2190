/*
 * Turns seek bar movement into a new corner radius in AppSettings and reapplies the main
 * activity's theme so the change shows at once. This listener does not save the value.
 */
package app.history;

import android.widget.SeekBar;

import com.simple.calculator.MainActivity;

public final class CornerSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final FeedbackHolder settingsHolder, activityHolder;

    public CornerSeekListener(FeedbackHolder settings, FeedbackHolder activity) {
        this.settingsHolder = settings;
        this.activityHolder = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean isUser) {
        // Changes made in code, such as setting the starting progress, are ignored.
        if (!isUser)
            return;
        // Progress is scaled to 0..1 by the bar's maximum; for example, progress 25 with a max of
        // 100 gives 0.25.
        float value = ((float)progress / seekBar.getMax());
        AppSettings settings = (AppSettings) settingsHolder.target;
        if (value == settings.cornerRadius)
            return;
        settings.cornerRadius = value;
        SettingsDialogTask holder = (SettingsDialogTask) activityHolder.target;
        MainActivity a = holder.activity;
        // The activity's current theme name is passed back unchanged.
        a.applyTheme(a.appTheme.themeName);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
