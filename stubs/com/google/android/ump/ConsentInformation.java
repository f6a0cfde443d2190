// Stand-in for the consent SDK's ConsentInformation: the state a consent-info update
// (ConsentInfoUpdateTask) fills in.
package com.google.android.ump;

public final class ConsentInformation {
    public final Object updateLock = new Object();
    public final Object retryLock = new Object();
    // An info update has been called (guarded by updateLock).
    public boolean updateCalled;
    // A retry of the update is in progress (guarded by retryLock).
    public boolean retryInProgress;
    public ConsentRequestParameters requestParameters;
    public final ConsentComponents components;
    // The forms; forms.availableForm is set once the update has answered with a form.
    public final ConsentFormHolder forms;
    // Consent status: 1 not required, 2 required, 3 obtained.
    public int consentStatus = 1;
    // Privacy options requirement: 0 unknown, 2 not required, 3 required.
    public int privacyOptionsRequirementStatus;
    // Ads may be requested.
    public boolean canRequestAds;

    public ConsentInformation(ConsentComponents components, ConsentFormHolder forms) {
        this.components = components;
        this.forms = forms;
    }

    public boolean canRequestAds() {
        return canRequestAds;
    }

    public int getPrivacyOptionsRequirementStatus() {
        return privacyOptionsRequirementStatus;
    }

    public void setRetryRequestInProgress(boolean retrying) {
        synchronized (retryLock) {
            retryInProgress = retrying;
        }
    }

    public boolean consentInfoUpdateHasBeenCalled() {
        synchronized (updateLock) {
            return updateCalled;
        }
    }

    public boolean retryRequestIsInProgress() {
        synchronized (retryLock) {
            return retryInProgress;
        }
    }
}
