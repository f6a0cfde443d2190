// Stand-in for Material's SwipeDismissBehavior: the swipe settings, the drag helper and the
// listener told when a view was swiped away.
package com.google.android.material.behavior;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public class SwipeDismissBehavior {
    /** The drag helper; its callback is a SwipeDismissCallback for this behaviour. */
    public ViewDragHelper viewDragHelper;
    public OnDismissListener listener;
    /** Swipe direction: 0 start-to-end, 1 end-to-start, 2 either way. */
    public int swipeDirection = 2;
    /** Fraction of the width past which a released view is dismissed. */
    public float dragDismissThreshold = 0.5f;
    /** Width fractions where the fade starts and where the view is transparent. */
    public float alphaStartSwipeDistance = 0.0f;
    public float alphaEndSwipeDistance = 0.5f;

    public interface OnDismissListener {
        void onDismiss(View view);
    }

    /** Whether the view may be swiped. */
    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
