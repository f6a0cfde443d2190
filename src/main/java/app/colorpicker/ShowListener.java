/*
 * Runs the stored action every time the dialog is shown; the constructor accepts only a
 * NoOpRunnable, although the field is typed as Runnable.
 */
package app.colorpicker;

import android.content.DialogInterface;

import app.history.NoOpRunnable;

public final class ShowListener implements DialogInterface.OnShowListener {

    public final Runnable action;

    public ShowListener(NoOpRunnable action) {
        this.action = action;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        action.run();
    }
}
