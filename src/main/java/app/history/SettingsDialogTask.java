/*
 * Shows the settings dialog for a menu item. It builds an AlertDialog with the settings panel
 * layout and the item's title, then fills its seek bar and four check boxes from the AppSettings.
 * Each control gets a listener that writes changes through a FeedbackHolder whose target is those
 * settings. The dialog is shown before its controls are looked up, since AlertDialog installs its
 * content view on show.
 */
package app.history;

import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.simple.calculator.MainActivity;
import com.simple.calculator.R;

import app.colorpicker.ClickListener;

public final class SettingsDialogTask extends CheckedRunnable {
  public final MainActivity activity;
  public final MenuItem menuItem;

  public SettingsDialogTask(MainActivity activity, MenuItem menuItem) {
    this.activity = activity;
    this.menuItem = menuItem;
  }

  @Override
  public void run() {
    super.run();
    MainActivity mainActivity = activity;
    AppSettings appSettings = mainActivity.appTheme;
    // Two holders are used: dialog targets the settings, and holder wraps this task; the listeners
    // receive both.
    FeedbackHolder dialog = new FeedbackHolder();
    dialog.target = appSettings;
    CharSequence title = menuItem.getTitle();
    String string = mainActivity.getString(R.string.failed);

    FeedbackHolder holder = new FeedbackHolder(this);

    AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
    AlertController.AlertParams params = builder.P;
    params.mTitle = title;
    params.mViewLayoutResId = R.layout.settings_panel;
    ClickListener listener = new ClickListener(2);
    params.mNegativeButtonText = string;
    params.mNegativeButtonListener = listener;

    AlertDialog alertDialog = builder.create();

    // setOnDismissListener keeps only the last listener, so this one is replaced once the controls
    // are wired.
    alertDialog.setOnDismissListener(new DismissListener(holder, 0));
    alertDialog.show();

    // These lookups return the panel's views only because show() has already run.
    SeekBar seekBar = (SeekBar) alertDialog.findViewById(R.id.progress);
    CompoundButton beep = (CheckBox) alertDialog.findViewById(R.id.pref_beep);
    CompoundButton vibrate = (CheckBox) alertDialog.findViewById(R.id.pref_vibrate);
    CompoundButton darkMode = (CheckBox) alertDialog.findViewById(R.id.pref_dark_mode);
    CompoundButton animation = (CheckBox) alertDialog.findViewById(R.id.pref_animation);

    // The corner radius is scaled to the seek bar's range: 0.25 with a max of 100 gives 25.
    seekBar.setProgress((int) (appSettings.cornerRadius * seekBar.getMax()));
    beep.setChecked(appSettings.beepEnabled);
    vibrate.setChecked(appSettings.vibrateEnabled);
    darkMode.setChecked(appSettings.darkMode);
    animation.setChecked(appSettings.fadeEnabled);

    seekBar.setOnSeekBarChangeListener(new CornerSeekListener(dialog, holder));
    // Codes 0, 1 and 2 select beep, vibrate and animation for the shared toggle listener.
    beep.setOnCheckedChangeListener(new PrefToggleListener(dialog, holder, 0));
    vibrate.setOnCheckedChangeListener(new PrefToggleListener(dialog, holder, 1));
    animation.setOnCheckedChangeListener(new PrefToggleListener(dialog, holder, 2));
    darkMode.setOnCheckedChangeListener(new DarkModeToggleListener(dialog, holder, alertDialog));

    // This is the listener that stays in effect, bound to the settings holder.
    alertDialog.setOnDismissListener(new DismissListener(dialog, 1));
  }
}
