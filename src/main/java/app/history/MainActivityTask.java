/*
 * Runs one of three jobs for MainActivity, chosen by kind. Kind 0 starts Mobile Ads initialization
 * through MobileAdsCore, coordinating concurrent callers through its lock and flags. It then marks
 * ads as enabled and posts a kind 0 TaskRunnable to the UI thread to build the banner. Kind 1
 * smooth-scrolls the vertical scroller to the activity's padding, and any other kind scrolls the
 * horizontal scroller to its end.
 */
package app.history;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.ClientSingletons;
import com.google.android.gms.ads.internal.client.InitializationListener;
import com.google.android.gms.ads.internal.client.MobileAdsCore;
import com.google.android.gms.ads.internal.util.client.AdsExecutors;
import com.google.android.gms.ads.internal.util.client.AdsLogger;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.BackgroundInitTask;
import com.google.android.gms.internal.ads.FeatureFlag;
import com.google.android.gms.internal.ads.FlagRegistry;
import com.google.android.gms.internal.play_billing.r0_2;
import com.simple.calculator.MainActivity;

public final class MainActivityTask implements Runnable {

    public final int kind;
    public final MainActivity activity;

    public MainActivityTask(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // A new listener is created on each run. It is queued only while initialization is
                // in progress or about to start.
                AdsInitListener listener = new AdsInitListener();
                MobileAdsCore sm = MobileAdsCore.getInstance();
                boolean initialize = false;
                // The decision is made under sm.lock. If initializing is already set, the listener
                // joins the queue. If initialized is set, sm.notifyInitListeners() runs instead.
                // Otherwise this caller sets initializing and performs the initialization.
                synchronized(sm.lock) {
                    if (sm.initializing) {
                        sm.initListeners.add(listener);
                    } else {
                        if (sm.initialized) {
                            sm.notifyInitListeners();
                        } else {
                            sm.initializing = true;
                            sm.initListeners.add(listener);
                            // Only the caller that changes initializing from false to true sets
                            // this flag, so the setup below runs once per MobileAdsCore.
                            initialize = true;
                        }
                    }
                }
                // only the first caller initializes, outside the state lock
                if (initialize) {
                    // This check happens after the state lock is released, by which point
                    // initializing has already been set.
                    if (activity == null) {
                        throw new IllegalArgumentException("Context cannot be null.");
                    }
                    // settingManagerLock serializes creating and configuring settingManager.
                    synchronized(sm.settingManagerLock) {
                        try {
                            sm.ensureSettingManager(activity);
                            sm.settingManager.addInitializationListener(new InitializationListener(sm, 0));
                            sm.settingManager.setAdapterCreator(new AdapterCreator());
                        } catch (RemoteException e) {
                            AdsLogger.warn("MobileAdsSettingManager initialization failed", e);
                        }

                        // The flags are loaded here before the branch below reads them.
                        FlagRegistry.load(activity);
                        // Work moves to one of two executors when the matching flag and
                        // FlagRegistry.backgroundInitEnabled are both enabled. Otherwise it runs on
                        // this thread and blocks until done.
                        if ((Boolean)FeatureFlag.initOnBackgroundExecutor.get()
                                && (Boolean)ClientSingletons.instance.flags.read(FlagRegistry.backgroundInitEnabled)) {
                            AdsLogger.debug("Initializing on bg thread");
                            AdsExecutors.backgroundExecutor.execute(new r0_2(sm, 14, activity));
                        } else if ((Boolean)FeatureFlag.initOnAlternateExecutor.get()
                                && (Boolean)ClientSingletons.instance.flags.read(FlagRegistry.backgroundInitEnabled)) {
                            AdsExecutors.alternateExecutor.execute(new BackgroundInitTask(sm, 17, activity));
                        } else {
                            AdsLogger.debug("Initializing on calling thread");
                            sm.finishInitialization(activity);
                        }
                    }
                }
                // This runs on every call, even while another caller is still initializing. In the
                // executor paths, the banner is attempted without waiting for initialization to
                // finish.
                activity.adsEnabled = true;
                // The banner creates and attaches views, which Android allows only on the UI
                // thread.
                activity.runOnUiThread(new TaskRunnable(this, 0));
                break;
            case 1:
                activity.verticalScroll.smoothScrollTo(0, activity.padding);
                break;
            default:
                // 66 is View.FOCUS_RIGHT, so the scroller moves to its right end.
                activity.horizontalScroll.fullScroll(66);
        }
    }
}
