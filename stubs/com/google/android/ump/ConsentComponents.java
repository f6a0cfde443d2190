// Stand-in for the consent SDK's internal process-wide component holder: lazily made consent
// information and consent forms, and the client executor that runs info updates.
package com.google.android.ump;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ConsentComponents {
    private static ConsentComponents instance;

    // Updates run on the calling thread; their callbacks are posted to the main thread.
    public final Executor clientExecutor = Runnable::run;
    public final LazyProvider consentForms = new LazyProvider(ConsentFormHolder::new);
    public final LazyProvider consentInformation = new LazyProvider(
            () -> new ConsentInformation(this, (ConsentFormHolder) consentForms.get()));

    public static synchronized ConsentComponents getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentComponents();
        }
        return instance;
    }
}
