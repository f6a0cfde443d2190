// Stand-in for the consent SDK's internal form-error report: hands the consumer an error whose
// message says why the privacy-options form was not shown.
package com.google.android.ump;

import app.history.ResultConsumer;

public final class FormErrorReporter implements Runnable {
    private static final String[] MESSAGES = {
            "No consent information available.",
            "No valid response received yet.",
            "Privacy options form is not required.",
            "Privacy options form is being loaded. Please try again later."};

    public final ResultConsumer consumer;
    public final int kind;

    public FormErrorReporter(ResultConsumer consumer, int kind) {
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    public void run() {
        F0.f_2 error = F0.g_2.a();
        error.b = MESSAGES[kind];
        consumer.accept(error);
    }
}
