/*
 * Runs as the application object: on startup it builds one billing client wired to a
 * BillingUpdateHandler, starts its connection and then creates the app settings. queryPurchases
 * asks that client for one-time purchases only while its stored connection state is 2, and hands
 * every result to one lazily made listener. Purchase state is kept in memory and written to shared
 * preferences whenever it changes to a nonzero value. notifyQueryPurchaseCompleted forwards a
 * premium flag to the registered activity on that activity's UI thread.
 */
package com.simple.calculator;

import F0.B_2;
import F0.C_2;
import F0.b_2;
import F0.c;
import F0.g_2;
import F0.m_2;
import F0.w_2;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import app.history.AppSettings;
import app.history.BaseCalculatorActivity;
import app.history.BillingUpdateHandler;
import app.history.FeedbackHolder;

import com.google.android.gms.internal.play_billing.Q_2;
import com.google.android.gms.internal.play_billing.n0_2;
import com.google.android.gms.internal.play_billing.r0_2;
import com.google.android.gms.internal.play_billing.y_2;

import java.util.ArrayList;

import s1.i_2;
import tasks.PremiumUpdateTask;

public class AppPlayBilling extends Application {

    public c billingClient;
    /**
     * Receiver of query results; its target is cast to BaseCalculatorActivity in
     * notifyQueryPurchaseCompleted, so it must hold one.
     */
    public FeedbackHolder purchaseCallback;

    /**
     * Created on the first queryPurchases call that gets past the state check, and reused after
     * that.
     */
    public BillingUpdateHandler purchasesUpdatedListener;

    /**
     * Set when a connection is started; while it is true, connectGooglePlayBilling returns at once
     * without starting another.
     */
    public boolean isConnecting;

    public Handler handler;

    public static final int STATE_UNSPECIFIED = 0;

    /**
     * 0 means unspecified and is never written to preferences; see setPurchaseState.
     */
    public int purchaseState = STATE_UNSPECIFIED;

    public ArrayList purchases;

    public SharedPreferences preferences;
    public AppSettings settings;

    /**
     * Wall-clock time at which onCreate ran, shared by the whole process.
     */
    public static long startTimeMillis;

    @Override
    public void onCreate() {
        super.onCreate();

        startTimeMillis = System.currentTimeMillis();

        handler = new Handler();
        purchases = new ArrayList();
        purchaseState = STATE_UNSPECIFIED;

        // builds the billing client with the purchases listener
        b_2 billingClientBuilder = new b_2(this);
        billingClientBuilder.a = new i_2(3);
        billingClientBuilder.c = new BillingUpdateHandler(this);
        if (billingClientBuilder.c == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (billingClientBuilder.a == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        c client;
        if (billingClientBuilder.c != null) {
            client = billingClientBuilder.a() ? new w_2(billingClientBuilder.a, this, billingClientBuilder.c) : new c(billingClientBuilder.a, this, billingClientBuilder.c);
        } else {
            client = billingClientBuilder.a() ? new w_2(billingClientBuilder.a, this) : new c(billingClientBuilder.a, this);
        }
        billingClient = client;

        // The connection starts before settings is created, so settings stays null until onCreate
        // returns.
        connectGooglePlayBilling(true);

        settings = new AppSettings(this);
    }

    public void connectGooglePlayBilling(boolean isConnected) {

        System.out.println("======= connectGooglePlayBilling ");

        //connected, no reconnect
        if (isConnecting) return;

        isConnecting = true;

        billingClient.e(new C_2(this, isConnected));
    }

    public void queryPurchases() {
        int connectionState;
        // Read while holding the monitor of billingClient.a, so the read is serialized with any
        // other code that synchronizes on the same object.
        synchronized (billingClient.a) {
            connectionState = billingClient.b;
        }
        // 2 = connected
        if (connectionState != 2) return;

        // Reached only when connected; any other state returned above without notifying the
        // listener.
        System.out.println("========= query purchases");

        if (purchasesUpdatedListener == null) {
            purchasesUpdatedListener = new BillingUpdateHandler(this);
        }

        BillingUpdateHandler listener = purchasesUpdatedListener;
        // Each failing branch reports its result to the listener at once; only a query that was
        // started returns early.
        if (!billingClient.b()) {
            g_2 result = B_2.k;
            billingClient.u(2, 9, result);
            y_2 ignored = com.google.android.gms.internal.play_billing.B_2.j;
            listener.onQueryPurchasesResponse(result, Q_2.m);
        } else {
            g_2 result;
            if (TextUtils.isEmpty("inapp")) {
                n0_2.f("BillingClient", "Please provide a valid product type.");
                result = B_2.f;
                billingClient.u(50, 9, result);
                y_2 ignored = com.google.android.gms.internal.play_billing.B_2.j;
            } else {
                // the query was started, the listener gets the result later
                if (c.f(new m_2(billingClient, listener), 30000L, new r0_2(billingClient, 3, listener), billingClient.s(), billingClient.j()) != null) {
                    return;
                }
                result = billingClient.g();
                billingClient.u(25, 9, result);
                y_2 ignored = com.google.android.gms.internal.play_billing.B_2.j;
            }
            listener.onQueryPurchasesResponse(result, Q_2.m);
        }
    }

    /**
     * A no-op when the state is unchanged. A change to 0 updates only the field, so setting 1 and
     * then 0 leaves 1 stored. apply() writes in the background.
     */
    public void setPurchaseState(int state) {
        if (purchaseState == state) return;

        purchaseState = state;

        if (state == STATE_UNSPECIFIED) return;

        // The preferences file is opened on the first persisted change and then cached.
        if (preferences == null) {
            preferences = getSharedPreferences("purchaseState", MODE_PRIVATE);
        }
        preferences.edit().putInt("purchaseState", purchaseState).apply();
    }

    /**
     * Does nothing if no callback is registered; otherwise it runs a PremiumUpdateTask on the
     * target activity's UI thread, so callers may be on any thread.
     */
    public static void notifyQueryPurchaseCompleted(AppPlayBilling billing, boolean isPremium) {

        System.out.println("========= onQueryPurchaseCompleted, is premium: " + isPremium);

        FeedbackHolder purchaseCallback = billing.purchaseCallback;
        if (purchaseCallback != null) {
            System.out.println("========= onQueryPurchaseCompleted");
            ((BaseCalculatorActivity) purchaseCallback.target).runOnUiThread(new PremiumUpdateTask(purchaseCallback, isPremium, 5));
        }
    }
}
