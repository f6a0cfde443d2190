/*
 * Subclasses supply every step of a drag. canCapture decides per pointer id whether a touch may
 * take the view, the clamp methods turn a proposed left or top into an allowed one, and onReleased
 * gets both fling velocities.
 */
package app.drag;

import android.view.View;

/**
 * Callbacks of a drag helper: which view it may capture, how far the view may move, and what
 * happens as it is captured, moved and released.
 */
public abstract class DragCallback {

    public abstract void onCaptured(View view, int pointer);

    public abstract void onDragStateChanged(int state);

    public abstract void onPositionChanged(View view, int left, int top);

    public abstract void onReleased(View view, float velocityX, float velocityY);

    public abstract boolean canCapture(View view, int pointerId);

    public abstract int clampHorizontal(View view, int left);

    public abstract int clampVertical(View view, int top);

    public abstract int getHorizontalRange(View view);
}
