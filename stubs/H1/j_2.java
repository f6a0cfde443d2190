// Stand-in for the consent SDK's privacy-options form (obfuscated H1.j_2): a plain AlertDialog that
// reports its dismissal to the consumer with no error.
package H1;

import android.app.Activity;
import android.app.AlertDialog;

import app.history.ResultConsumer;

public final class j_2 {
    public void a(Activity activity, ResultConsumer consumer) {
        new AlertDialog.Builder(activity)
                .setTitle("Privacy options")
                .setMessage("Ad personalisation and consent choices")
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> consumer.accept(null))
                .show();
    }
}
