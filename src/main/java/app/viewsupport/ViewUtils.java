/*
 * Wraps View.postOnAnimation, so the action runs on the view's UI thread.
 */
package app.viewsupport;

import android.view.View;

public final class ViewUtils {

    /** Runs the action on the view's next animation frame. */
    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
