/*
 * Handles dialog dismissal, with the action chosen by kind. Kind 0 does nothing, 1 saves the
 * AppSettings held in a FeedbackHolder, and 2 leaves a PosterActivity for MainActivity. Any other
 * kind recreates a BaseCalculatorActivity.
 */
package app.history;

import android.content.DialogInterface;
import android.content.Intent;

import com.simple.calculator.MainActivity;
import com.simple.calculator.PosterActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final int kind;

    public final Object target;

    public DismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch(kind) {
            case 0:
                // nothing to do
                break;
            case 1:
                ((AppSettings) ((FeedbackHolder) target).target).saveSettings();
                break;
            case 2:
                final PosterActivity activity = (PosterActivity) target;
                Intent intent = new Intent(activity, MainActivity.class);
                // MainActivity is started before finish(), so closing the poster moves on to the
                // main screen.
                activity.startActivity(intent);
                activity.finish();
                break;
            default:
                ((BaseCalculatorActivity) target).recreate();
        }
    }
}
