// Stand-in for the consent SDK's internal retry listener: when the retried update ends, the retry
// is no longer in progress.
package com.google.android.ump;

public final class RetryUpdateListener implements Runnable {
    public final ConsentInformation consentInformation;

    public RetryUpdateListener(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    @Override
    public void run() {
        consentInformation.setRetryRequestInProgress(false);
    }
}
