package app.history;

import a1.E0_2;
import a1.F0_2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.N7;
import com.google.android.gms.internal.ads.Ra;
import com.google.android.gms.internal.ads.Xy;
import com.google.android.gms.internal.ads.o8;
import com.google.android.gms.internal.play_billing.r0_2;
import com.simple.calculator.MainActivity;

/**
 * kind 0 initializes ads, 1 scrolls vertically to the activity padding, and any other kind scrolls
 * horizontally to the right end (66 is View.FOCUS_RIGHT).
 */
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
                AdsInitListener listener = new AdsInitListener();
                F0_2 sm = F0_2.e();
                boolean initialize = false;
                // The decision is made under sm.a. If c is already set, the listener joins the
                // queue. If d is set, sm.d() runs instead. Otherwise this caller sets c and
                // performs the initialization.
                synchronized(sm.a) {
                    if (sm.c) {
                        sm.b.add(listener);
                    } else {
                        if (sm.d) {
                            sm.d();
                        } else {
                            sm.c = true;
                            sm.b.add(listener);
                            initialize = true;
                        }
                    }
                }
                // only the first caller initializes, outside the state lock
                if (initialize) {
                    // The null check applies only to the caller that won the initialization.
                    if (activity == null) {
                        throw new IllegalArgumentException("Context cannot be null.");
                    }
                    synchronized(sm.e) {
                        try {
                            sm.c(activity);
                            sm.f.a3(new E0_2(sm, 0));
                            sm.f.E0(new Ra());
                        } catch (RemoteException e) {
                            e1.i_2.j("MobileAdsSettingManager initialization failed", e);
                        }

                        N7.a(activity);
                        // Work moves to one of two executors when the matching flag and N7.Ra are
                        // both enabled. Otherwise it runs on this thread and blocks until done.
                        if ((Boolean)o8.a.s() && (Boolean)a1.r_2.d.c.a(N7.Ra)) {
                            e1.i_2.d("Initializing on bg thread");
                            e1.b_2.a.execute(new r0_2(sm, 14, activity));
                        } else if ((Boolean)o8.b.s() && (Boolean)a1.r_2.d.c.a(N7.Ra)) {
                            e1.b_2.b.execute(new Xy(sm, 17, activity));
                        } else {
                            e1.i_2.d("Initializing on calling thread");
                            sm.b(activity);
                        }
                    }
                }
                // These steps run whether or not this call did the initialization. The banner task
                // touches views, so it is posted to the UI thread.
                activity.adsEnabled = true;
                activity.runOnUiThread(new TaskRunnable(this, 0));
                break;
            case 1:
                activity.verticalScroll.smoothScrollTo(0, activity.padding);
                break;
            default:
                activity.horizontalScroll.fullScroll(66);
        }
    }
}
