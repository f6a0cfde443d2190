/*
 * A holder whose untyped target depends on where it is used: settings, an activity, consent
 * information or an AudioManager. As a popup menu listener, it forwards item clicks to its
 * activity. performFeedback gives haptic and sound feedback according to the settings.
 */
package app.history;

import android.app.Activity;
import android.media.AudioManager;
import android.view.HapticFeedbackConstants;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public final class FeedbackHolder implements PopupMenu.OnMenuItemClickListener {

    public static final FeedbackHolder defaultInstance = new FeedbackHolder();

    public static FeedbackHolder instance;

    public Object target;

    public FeedbackHolder(Object target) {
        this.target = target;
    }

    public FeedbackHolder() {}

    /**
     * As the options popup's item listener, target is the activity that owns the menu.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return ((Activity) target).onOptionsItemSelected(item);
    }

    public static void performFeedback(AppSettings s, View view) {
        if (s.vibrateEnabled && view != null) {
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        if (s.beepEnabled) {
            // The AudioManager comes from the shared defaultInstance. If that target is null, no
            // sound plays.
            AudioManager am = (AudioManager) defaultInstance.target;
            if (am != null)
                am.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, -1f);
        }
    }
}
