// Stand-in for the consent SDK's internal form holder: availableForm the form the last update made
// available, loadedForm the loaded form ready to show, loadExecutor the executor that loads forms.
package com.google.android.ump;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormHolder {
    public final AtomicReference<ConsentForm> availableForm = new AtomicReference<>();
    public final AtomicReference<ConsentForm> loadedForm = new AtomicReference<>();
    public final Executor loadExecutor = Runnable::run;
}
