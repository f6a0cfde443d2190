// Stand-in for the consent SDK's process-wide component holder (obfuscated H1.c): lazily made
// consent information (o) and consent forms (m), and the client executor k that runs info updates.
package H1;

import android.content.Context;

import java.util.concurrent.Executor;

public final class c {
    private static c instance;

    // Updates run on the calling thread; their callbacks are posted to the main thread.
    public final Executor k = Runnable::run;
    public final Q_2 m = new Q_2(m_2::new);
    public final Q_2 o = new Q_2(() -> new X_2(this, (m_2) m.a_5()));

    public static synchronized c c(Context context) {
        if (instance == null) {
            instance = new c();
        }
        return instance;
    }
}
