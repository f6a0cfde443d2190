// Stand-in for a small runnable of the billing/ads/material libraries that shares one obfuscated
// name (r0_2): Material's swipe-dismiss settle runnable, the billing query's timeout (kind 3) and
// the ads SDK's background initialisation (kind 14).
package com.google.android.gms.internal.play_billing;

import android.content.Context;
import android.view.View;

import app.history.BillingUpdateHandler;

import com.google.android.gms.ads.internal.client.MobileAdsCore;
import com.google.android.material.behavior.SwipeDismissBehavior;

public class r0_2 implements Runnable {
    public SwipeDismissBehavior behavior;
    public View view;
    public boolean dismiss;
    public Object target;
    public int kind;
    public Object arg;

    public r0_2(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    public r0_2(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (behavior != null) {
            // step the settle each frame; once it stops, a dismissed view is reported
            if (behavior.viewDragHelper.continueSettling(true)) {
                view.postOnAnimation(this);
            } else if (dismiss && behavior.listener != null) {
                behavior.listener.onDismiss(view);
            }
        } else if (kind == 3) {
            ((BillingUpdateHandler) arg).onQueryPurchasesResponse(F0.B_2.n, Q_2.m);
        } else {
            ((MobileAdsCore) target).finishInitialization((Context) arg);
        }
    }
}
