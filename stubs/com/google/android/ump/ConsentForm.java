// Stand-in for the consent SDK's ConsentForm, used as the privacy-options form: show() puts up a
// plain AlertDialog that reports its dismissal to the consumer with no error.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;

import app.history.ResultConsumer;

public final class ConsentForm {
    public void show(Activity activity, ResultConsumer consumer) {
        new AlertDialog.Builder(activity)
                .setTitle("Privacy options")
                .setMessage("Ad personalisation and consent choices")
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> consumer.accept(null))
                .show();
    }
}
