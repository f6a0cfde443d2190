// Stand-in for AppCompat's AlertDialog: a framework AlertDialog built from the builder's
// parameters; the content layout is inflated and set as its view. Its Builder holds the
// parameters in P and create() builds the dialog from them.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(AlertController.AlertParams p) {
        super(p.mContext);
        setTitle(p.mTitle);
        setMessage(p.mMessage);
        setButton(BUTTON_POSITIVE, p.mPositiveButtonText, p.mPositiveButtonListener);
        setButton(BUTTON_NEGATIVE, p.mNegativeButtonText, p.mNegativeButtonListener);
        if (p.mViewLayoutResId != 0) {
            setView(getLayoutInflater().inflate(p.mViewLayoutResId, null));
        }
    }

    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            P = new AlertController.AlertParams(context);
        }

        public AlertDialog create() {
            return new AlertDialog(P);
        }
    }
}
