// Stand-in for the Mobile Ads SDK's MobileAds core (obfuscated a1.F0_2): the initialisation state,
// its listeners and the request configuration. Initialisation needs no service: it completes at once.
package a1;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.ads.Ra;

import java.util.ArrayList;

import app.history.AdsInitListener;

public final class F0_2 {
    private static F0_2 instance;

    public final Object a = new Object();
    public final ArrayList<AdsInitListener> b = new ArrayList<>();
    // Initialising.
    public boolean c;
    // Initialised.
    public boolean d;
    public final Object e = new Object();
    public SettingManager f;
    public RequestConfiguration g;

    public static synchronized F0_2 e() {
        if (instance == null) {
            instance = new F0_2();
        }
        return instance;
    }

    public void c(Context context) {
        if (f == null) {
            f = new SettingManager();
        }
    }

    // Tells the waiting listeners that initialisation is complete.
    public void d() {
        ArrayList<AdsInitListener> listeners;
        synchronized (a) {
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (AdsInitListener listener : listeners) {
            listener.onInitializationComplete();
        }
    }

    public void b(Context context) {
        synchronized (a) {
            c = false;
            d = true;
        }
        f.listener.run();
    }

    // Stand-in for the SDK's settings manager: keeps the initialisation listener.
    public static final class SettingManager {
        public E0_2 listener;

        public void a3(E0_2 listener) throws RemoteException {
            this.listener = listener;
        }

        public void E0(Ra adapterCreator) throws RemoteException {}
    }
}
