// Stand-in for the consent SDK's internal form reload: after a form is shown, a fresh one is loaded
// for next time.
package com.google.android.ump;

public final class ConsentFormReloader implements Runnable {
    public final ConsentFormHolder forms;

    public ConsentFormReloader(ConsentFormHolder forms, int kind) {
        this.forms = forms;
    }

    @Override
    public void run() {
        forms.loadedForm.set(new ConsentForm());
    }
}
