/*
 * Runs a horizontal swipe-to-dismiss gesture for a SwipeDismissBehavior through drag-helper
 * callbacks. onCaptured records the pointer and the view's starting left edge. onPositionChanged
 * fades the view against that edge, and clampHorizontal limits movement to the sides that
 * swipeDirection allows. onReleased picks either the starting edge or a point one full width away,
 * asks the behaviour's viewDragHelper to settle there, and clears activePointer so canCapture will
 * accept any pointer again.
 */
package app.animation;

import android.view.View;
import android.view.ViewParent;

import app.drag.DragCallback;
import app.viewsupport.LayoutDirections;
import app.viewsupport.ViewTagStore;
import app.viewsupport.ViewUtils;

import com.google.android.gms.internal.play_billing.r0_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissCallback extends DragCallback {

    public final SwipeDismissBehavior behavior;
    /**
     * Set to -1 when no pointer owns the view; while a pointer owns it, canCapture rejects every
     * other pointer.
     */
    public int activePointer;
    /**
     * The view's left edge at capture time, used as the reference point for fading, clamping and
     * the settle target.
     */
    public int originalLeft;

    public SwipeDismissCallback(SwipeDismissBehavior behavior){
        this.behavior = behavior;
        this.activePointer = -1;
    }

    @Override
    public final void onCaptured(View view, int pointer) {
        this.activePointer = pointer;
        // Recorded before any drag movement, so later offsets are measured from where the view
        // rested.
        this.originalLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            // Keeps the parent from taking the touch stream away in the middle of a drag.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onDragStateChanged(int state) {
        SwipeDismissBehavior behavior = this.behavior;
        behavior.getClass();
    }

    @Override
    public final void onPositionChanged(View view, int left, int top) {
        float edge = (float)this.originalLeft;
        float width = (float)view.getWidth();
        SwipeDismissBehavior behavior = this.behavior;
        // Example: originalLeft 0, width 400, alphaStartSwipeDistance 0.1 and
        // alphaEndSwipeDistance 0.6 give a fade range from 40 to 240.
        float fadeStart = edge + width * behavior.alphaStartSwipeDistance;
        edge = (float)this.originalLeft;
        width = (float)view.getWidth();
        edge += width * behavior.alphaEndSwipeDistance;
        float position = (float) left;
        // Only positions to the right of fadeStart fade, so a view dragged left of its origin
        // stays fully opaque.
        if (position <= fadeStart) {
            view.setAlpha(1.0F);
        } else if (position >= edge) {
            view.setAlpha(0.0F);
        } else {
            // Continuing the example, left 140 gives 1 - 100/200 = 0.5; the clamp keeps the result
            // within 0..1.
            float alpha = Math.min(Math.max(0.0F, 1.0F - (position - fadeStart) / (edge - fadeStart)), 1.0F);
            view.setAlpha(alpha);
        }
    }

    @Override
    public final void onReleased(View view, float velocityX, float velocityY) {
        activePointer = -1;
        // Holds the view's width, which is the distance a dismissed view travels from its origin.
        int left = view.getWidth();
        boolean whoosh = false;
        SwipeDismissBehavior behavior = this.behavior;
        int targetLeft;
        if (velocityX != 0.0F) {
            int direction;
            WeakHashMap tagMap = ViewTagStore.tags;
            if (LayoutDirections.getLayoutDirection(view) == 1) {
                direction = 1;
            } else {
                direction = 0;
            }
            // A fling dismisses when swipeDirection is 2, when it is 0 and the fling heads toward
            // the end side (right in left-to-right, left in right-to-left), or when it is 1 and
            // the fling heads the other way.
            int swipeDirection = behavior.swipeDirection;
            // flings the behaviour does not allow snap back to the original position
            if (swipeDirection != 2 && (swipeDirection != 0 || direction == 0 || !(velocityX < 0.0F)) && (swipeDirection != 1 || direction == 0 || !(velocityX > 0.0F)) && (swipeDirection != 0 || direction != 0 || !(velocityX > 0.0F)) && (swipeDirection != 1 || direction != 0 || !(velocityX < 0.0F))) {
                targetLeft = originalLeft;
            } else {
                targetLeft = view.getLeft();
                int originOffset = originalLeft;
                // The target lies one width away on the side the view now sits. With origin 0 and
                // width 400, left -30 gives -400 and left 30 gives 400; a view exactly at its
                // origin goes right.
                targetLeft = targetLeft < originOffset ? originOffset - left : originOffset + left;
                whoosh = true;
            }
        } else {
            targetLeft = view.getLeft() - originalLeft;
            // For a release without velocity, width 400 and dragDismissThreshold 0.5 give 200, so
            // an offset of at least 200 either way dismisses.
            int newLeft = Math.round((float)view.getWidth() * behavior.dragDismissThreshold);
            if (Math.abs(targetLeft) >= newLeft) {
                newLeft = view.getLeft();
                int origin = originalLeft;
                targetLeft = newLeft < origin ? origin - left : origin + left;
                whoosh = true;
            } else {
                targetLeft = originalLeft;
            }
        }
        // settleCapturedViewAt returns true while movement remains, and only then is an r0_2
        // posted on the animation timeline with the behaviour, the view and the whoosh flag.
        if (behavior.viewDragHelper.settleCapturedViewAt(targetLeft, view.getTop())) {
            r0_2 runnable = new r0_2(behavior, view, whoosh);
            WeakHashMap tagMap = ViewTagStore.tags;
            ViewUtils.postOnAnimation(view, runnable);
        }
    }

    @Override
    public final boolean canCapture(View view, int pointerId) {
        int pointer = this.activePointer;
        // The behaviour's canSwipeDismissView check must also pass, even for the pointer that
        // already owns the view.
        return (pointer == -1 || pointer == pointerId) && this.behavior.canSwipeDismissView(view);
    }

    @Override
    public final int clampHorizontal(View view, int left) {
        int direction;
        WeakHashMap tagMap = ViewTagStore.tags;
        if (LayoutDirections.getLayoutDirection(view) == 1) {
            direction = 1;
        } else {
            direction = 0;
        }
        int swipeDirection = behavior.swipeDirection;
        int newLeft;
        // Builds a range of [newLeft, direction], where direction is reused as the upper bound.
        // Mode 0 allows [origin, origin+width] in left-to-right and [origin-width, origin] in
        // right-to-left, mode 1 allows the mirror of that, and any other mode allows both sides.
        if (swipeDirection == 0) {
            if (direction != 0) {
                newLeft = originalLeft - view.getWidth();
                direction = originalLeft;
            } else {
                newLeft = originalLeft;
                direction = view.getWidth();
                direction += newLeft;
            }
        } else if (swipeDirection != 1) {
            newLeft = originalLeft - view.getWidth();
            direction = originalLeft;
            direction += view.getWidth();
        } else if (direction != 0) {
            newLeft = originalLeft;
                direction = view.getWidth();
                direction += newLeft;
            } else {
                newLeft = originalLeft - view.getWidth();
                direction = originalLeft;
        }
        return Math.min(Math.max(newLeft, left), direction);
    }

    @Override
    public final int clampVertical(View view, int top) {
        // Vertical movement is locked to the current top.
        return view.getTop();
    }

    @Override
    public final int getHorizontalRange(View view) {
        // Reports the view's width as the horizontal drag range.
        return view.getWidth();
    }
}
