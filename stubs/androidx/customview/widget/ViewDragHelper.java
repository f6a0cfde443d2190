// Stand-in for AndroidX customview's ViewDragHelper: moves a captured view to a left/top with a
// framework OverScroller, one step per frame.
package androidx.customview.widget;

import android.content.Context;
import android.view.View;
import android.widget.OverScroller;

import app.drag.DragCallback;

public class ViewDragHelper {
    public final OverScroller scroller;
    public final DragCallback callback;
    public View capturedView;

    public ViewDragHelper(Context context, DragCallback callback) {
        this.scroller = new OverScroller(context);
        this.callback = callback;
    }

    public void captureChildView(View view, int pointerId) {
        capturedView = view;
        callback.onCaptured(view, pointerId);
    }

    /** Starts moving the captured view to left/top; false when it is there already. */
    public boolean settleCapturedViewAt(int left, int top) {
        int startLeft = capturedView.getLeft();
        int startTop = capturedView.getTop();
        if (left == startLeft && top == startTop) {
            scroller.abortAnimation();
            return false;
        }
        // The duration is fixed at 256 ms here; AndroidX derives it from distance and velocity.
        scroller.startScroll(startLeft, startTop, left - startLeft, top - startTop, 256);
        return true;
    }

    /** Moves the captured view to this frame's position; true while the settle goes on. */
    public boolean continueSettling(boolean deferCallbacks) {
        // deferCallbacks is ignored, and no drag-state change is reported when settling ends,
        // unlike AndroidX.
        boolean keepGoing = scroller.computeScrollOffset();
        int x = scroller.getCurrX();
        int y = scroller.getCurrY();
        int dx = x - capturedView.getLeft();
        int dy = y - capturedView.getTop();
        capturedView.offsetLeftAndRight(dx);
        capturedView.offsetTopAndBottom(dy);
        if (dx != 0 || dy != 0) {
            callback.onPositionChanged(capturedView, x, y);
        }
        if (keepGoing && x == scroller.getFinalX() && y == scroller.getFinalY()) {
            scroller.abortAnimation();
            keepGoing = false;
        }
        return keepGoing;
    }
}
