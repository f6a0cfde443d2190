// Stand-in for the consent SDK's ConsentInformation (obfuscated H1.X_2): the state a consent-info
// update (B0.p_2) fills in.
package H1;

public final class X_2 {
    public final Object d = new Object();
    public final Object e = new Object();
    // An info update has been called (guarded by d).
    public boolean f;
    // A retry of the update is in progress (guarded by e).
    public boolean g;
    public com.google.android.ump.ConsentRequestParameters h;
    public final c b;
    // The forms; c.c is set once the update has answered with a form.
    public final m_2 c;
    // Consent status: 1 not required, 2 required, 3 obtained.
    public int i = 1;
    // Privacy options requirement: 0 unknown, 2 not required, 3 required.
    public int j;
    // Ads may be requested.
    public boolean k;

    public X_2(c client, m_2 forms) {
        b = client;
        c = forms;
    }

    public boolean a() {
        return k;
    }

    public int b() {
        return j;
    }

    public void c(boolean retrying) {
        synchronized (e) {
            g = retrying;
        }
    }

    public boolean d() {
        synchronized (d) {
            return f;
        }
    }

    public boolean e() {
        synchronized (e) {
            return g;
        }
    }
}
