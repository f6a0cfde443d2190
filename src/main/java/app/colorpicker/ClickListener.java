/*
 * Handles dialog button clicks by kind: kind 0 cancels the dialog, kind 1 leaves it open, and
 * every other kind dismisses it.
 */
package app.colorpicker;

import android.content.DialogInterface;

public final class ClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public ClickListener(int kind) {
        this.kind = kind;
    }

    private final void onDialogEvent(DialogInterface dialog, int which)
    {

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
               // Cancelling, unlike dismissing, also fires the dialog's OnCancelListener, such as
               // a CancelHandler, before the dialog closes.
               dialog.cancel();
            break;
            case 1:
            break;
            case 2:
                 dialog.dismiss();
            break;
            case 3:
                dialog.dismiss();
            break;
            default:
                 dialog.dismiss();
            break;
        }
    }
}
