// Stand-in for the Mobile Ads SDK's internal core behind MobileAds: the initialisation state, its
// listeners and the request configuration. Initialisation needs no service: it completes at once.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.ads.AdapterCreator;

import java.util.ArrayList;

import app.history.AdsInitListener;

public final class MobileAdsCore {
    private static MobileAdsCore instance;

    public final Object lock = new Object();
    public final ArrayList<AdsInitListener> initListeners = new ArrayList<>();
    // Initialising.
    public boolean initializing;
    // Initialised.
    public boolean initialized;
    public final Object settingManagerLock = new Object();
    public SettingManager settingManager;
    public RequestConfiguration requestConfiguration;

    public static synchronized MobileAdsCore getInstance() {
        if (instance == null) {
            instance = new MobileAdsCore();
        }
        return instance;
    }

    public void ensureSettingManager(Context context) {
        if (settingManager == null) {
            settingManager = new SettingManager();
        }
    }

    // Tells the waiting listeners that initialisation is complete.
    public void notifyInitListeners() {
        ArrayList<AdsInitListener> listeners;
        synchronized (lock) {
            listeners = new ArrayList<>(initListeners);
            initListeners.clear();
        }
        for (AdsInitListener listener : listeners) {
            listener.onInitializationComplete();
        }
    }

    public void finishInitialization(Context context) {
        synchronized (lock) {
            initializing = false;
            initialized = true;
        }
        settingManager.listener.run();
    }

    // Stand-in for the SDK's settings manager: keeps the initialisation listener.
    public static final class SettingManager {
        public InitializationListener listener;

        public void addInitializationListener(InitializationListener listener) throws RemoteException {
            this.listener = listener;
        }

        public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {}
    }
}
