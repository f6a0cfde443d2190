/*
 * Keeps the holder and flag from construction. When run, it casts holder.target to
 * BaseCalculatorActivity and calls onPremiumChanged, so the target must be that activity type or
 * run throws ClassCastException.
 */
package tasks;

import app.history.BaseCalculatorActivity;
import app.history.FeedbackHolder;

/**
 * Posted to the UI thread with a purchase query's outcome; tells the holder's activity whether
 * premium is owned. kind is not used.
 */
public final class PremiumUpdateTask implements Runnable {

    public final FeedbackHolder holder;
    public final boolean premium;

    public PremiumUpdateTask(FeedbackHolder holder, boolean premium, int kind) {
        this.holder = holder;
        this.premium = premium;
    }

    @Override
    public void run() {
        ((BaseCalculatorActivity) holder.target).onPremiumChanged(premium);
    }
}
