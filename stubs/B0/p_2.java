// Stand-in for the consent SDK's consent-info update request (obfuscated B0.p_2). With no server,
// the update always succeeds: consent is not required, ads are allowed, the privacy options are
// required and a form is made available. The failure listener is never called.
package B0;

import android.app.Activity;

import H1.X_2;
import H1.j_2;
import H1.m_2;

public final class p_2 implements Runnable {
    public final H1.c client;
    public final com.google.android.ump.ConsentRequestParameters params;
    public final Runnable success;

    public p_2(H1.c client, Activity activity, com.google.android.ump.ConsentRequestParameters params, Runnable success, Object failure,
               int kind, boolean flag) {
        this.client = client;
        this.params = params;
        this.success = success;
    }

    @Override
    public void run() {
        X_2 info = (X_2) client.o.a_5();
        synchronized (info.d) {
            info.f = true;
        }
        info.h = params;
        info.k = true;
        info.j = 3;
        m_2 forms = (m_2) client.m.a_5();
        j_2 form = new j_2();
        forms.c.set(form);
        forms.d.set(form);
        H1.D_2.a.post(success);
    }
}
