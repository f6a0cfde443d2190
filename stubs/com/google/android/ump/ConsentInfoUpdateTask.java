// Stand-in for the consent SDK's internal consent-info update request. With no server, the update
// always succeeds: consent is not required, ads are allowed, the privacy options are required and
// a form is made available. The failure listener is never called.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInfoUpdateTask implements Runnable {
    public final ConsentComponents components;
    public final ConsentRequestParameters params;
    public final Runnable success;

    public ConsentInfoUpdateTask(ConsentComponents components, Activity activity,
                                 ConsentRequestParameters params, Runnable success, Object failure,
                                 int kind, boolean flag) {
        this.components = components;
        this.params = params;
        this.success = success;
    }

    @Override
    public void run() {
        ConsentInformation info = (ConsentInformation) components.consentInformation.get();
        synchronized (info.updateLock) {
            info.updateCalled = true;
        }
        info.requestParameters = params;
        info.canRequestAds = true;
        info.privacyOptionsRequirementStatus = 3;
        ConsentFormHolder forms = (ConsentFormHolder) components.consentForms.get();
        ConsentForm form = new ConsentForm();
        forms.availableForm.set(form);
        forms.loadedForm.set(form);
        ThreadUtils.mainHandler.post(success);
    }
}
