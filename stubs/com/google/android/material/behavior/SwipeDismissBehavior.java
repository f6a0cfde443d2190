// Stand-in for Material's SwipeDismissBehavior (obfuscated field names as the code uses them):
// the swipe settings, the drag helper and the listener told when a view was swiped away.
package com.google.android.material.behavior;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public class SwipeDismissBehavior {
    /** The drag helper; its callback is a SwipeDismissCallback for this behaviour. */
    public ViewDragHelper a;
    public OnDismissListener listener;
    /** Swipe direction: 0 start-to-end, 1 end-to-start, 2 either way. */
    public int c_2 = 2;
    /** Fraction of the width past which a released view is dismissed. */
    public float d = 0.5f;
    /** Width fractions where the fade starts and where the view is transparent. */
    public float e = 0.0f;
    public float f = 0.5f;

    public interface OnDismissListener {
        void onDismiss(View view);
    }

    /** Whether the view may be swiped. */
    public boolean r(View view) {
        return true;
    }
}
