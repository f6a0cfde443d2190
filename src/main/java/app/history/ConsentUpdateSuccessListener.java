/*
 * Reads the consent state from ConsentComponents. It then either shows the loaded form with a
 * ResultConsumer wrapping onConsentReady, or calls onConsentReady.b(null) directly, which leads to
 * the ad-request decision.
 */
package app.history;

import P0.g_2;

import com.google.android.ump.ConsentComponents;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentFormHolder;
import com.google.android.ump.ConsentInformation;
import com.simple.calculator.MainActivity;

/**
 * The consent-info update succeeded (run on the main thread): when consent is required the consent
 * form is shown first, and consent is ready once it is dismissed.
 */
public final class ConsentUpdateSuccessListener implements Runnable {

    public final MainActivity activity;
    public final g_2 onConsentReady;

    public ConsentUpdateSuccessListener(MainActivity activity, g_2 onConsentReady) {
        this.activity = activity;
        this.onConsentReady = onConsentReady;
    }

    @Override
    public void run() {
        ConsentComponents consent = ConsentComponents.getInstance(activity);
        ConsentInformation info = (ConsentInformation) consent.consentInformation.get();
        ConsentForm form = ((ConsentFormHolder) consent.consentForms.get()).loadedForm.get();
        // Consent status 2 means required.
        if (info.consentStatus == 2 && form != null) {
            form.show(activity, new ResultConsumer(onConsentReady, 1));
        } else {
            onConsentReady.b(null);
        }
    }
}
