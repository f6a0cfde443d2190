/*
 * Stores the view's new bottom in activity.padding on every layout pass. Only when the bottom
 * moved does it post the runnable the text watcher also posts: adLoadCallback on the vertical
 * scroll view if present, else hideInfoRunnable on the horizontal one.
 */
package app.history;

import android.view.View;

import com.simple.calculator.MainActivity;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final MainActivity activity;

    public LayoutChangeListener(MainActivity activity){
        this.activity = activity;

    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        MainActivity activity = this.activity;
        activity.padding = bottom;
        if (oldBottom == bottom) return;

        View target = activity.verticalScroll != null ? activity.verticalScroll : activity.horizontalScroll;

        Runnable action = activity.verticalScroll != null ? activity.adLoadCallback : activity.hideInfoRunnable;
        target.post(action);
    }
}
