package P0;

import H1.X_2;
import H1.j_2;
import H1.m_2;

import app.history.ResultConsumer;

import com.simple.calculator.MainActivity;

/**
 * The consent-info update succeeded (run on the main thread): when consent is required the consent
 * form is shown first, and consent is ready once it is dismissed.
 */
public final class k_2 implements Runnable {

    public final MainActivity activity;
    public final g_2 onConsentReady;

    public k_2(MainActivity activity, int kind, g_2 onConsentReady) {
        this.activity = activity;
        this.onConsentReady = onConsentReady;
    }

    @Override
    public void run() {
        H1.c consent = H1.c.c(activity);
        X_2 info = (X_2) consent.o.a_5();
        j_2 form = ((m_2) consent.m.a_5()).d.get();
        // Consent status 2 means required.
        if (info.i == 2 && form != null) {
            form.a(activity, new ResultConsumer(onConsentReady, 1));
        } else {
            onConsentReady.b(null);
        }
    }
}
