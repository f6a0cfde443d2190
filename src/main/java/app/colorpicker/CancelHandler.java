/*
 * Handles a dialog being cancelled according to kind: kind 0 works with a ColorPickerState, and
 * every other kind forwards to a DialogCallback's onCancelled.
 */
package app.colorpicker;

import android.content.DialogInterface;

import app.dialog.DialogCallback;
import app.history.FeedbackHolder;

public final class CancelHandler implements  DialogInterface.OnCancelListener {

    public final int kind;
    public final Object target;

    public CancelHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        switch(kind) {
            case 0:
                ColorPickerState state = (ColorPickerState) target;
                ColorPickerHost colorPickerListener = state.host;
                // A state without a host is passed over without error.
                if (colorPickerListener != null) {
                int index = colorPickerListener.listHolder.index;
                FeedbackHolder holder = colorPickerListener.feedbackHolder;
                }
            break;
            default:
                 ((DialogCallback) target).onCancelled();
            break;
        }
    }
}
