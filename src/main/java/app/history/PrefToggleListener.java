/*
 * Maps a checkbox to one boolean in AppSettings, chosen by kind: 0 for beep, 1 for vibrate and any
 * other value for fade. The new checked state is kept only in memory and reaches storage when
 * saveSettings is called.
 */
package app.history;

import android.widget.CompoundButton;

public final class PrefToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final FeedbackHolder settingsHolder, activityHolder;
    public final int kind;

    public PrefToggleListener(FeedbackHolder settings, FeedbackHolder activity, int pref) {
        // The pref argument is stored as kind. Only 0 and 1 are matched directly, and every other
        // value selects fade.
        this.kind = pref;
        this.settingsHolder = settings;
        this.activityHolder = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isUser) {
        AppSettings settings;
        switch(kind) {
            case 0:
                settings = (AppSettings) settingsHolder.target;
                // An unchanged value returns early, so setting the starting checked state in code
                // changes nothing.
                if (settings.beepEnabled == isUser)
                    return;
                settings.beepEnabled = isUser;
                break;
            case 1:
                settings = (AppSettings) settingsHolder.target;
                if (settings.vibrateEnabled == isUser)
                    return;
                settings.vibrateEnabled = isUser;
                break;
            default:
                settings = (AppSettings) settingsHolder.target;
                if (settings.fadeEnabled == isUser)
                    return;
                settings.fadeEnabled = isUser;
        }
    }
}
