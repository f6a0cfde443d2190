/*
 * Delegates straight to the view, so the result uses View's own LAYOUT_DIRECTION constants.
 */
package app.viewsupport;

import android.view.View;

public final class LayoutDirections {

    /** The view's resolved layout direction: 0 left-to-right, 1 right-to-left. */
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
