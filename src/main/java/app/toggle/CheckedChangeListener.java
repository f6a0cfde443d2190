/*
 * The fields are public and mutable. In the test, a kind-2 TargetAnimatorListener checks checkable
 * and starts animation when the first animation ends.
 */
package app.toggle;

import android.animation.Animator;
import android.widget.Checkable;

/** A pending check change: the state to give checkable, then the animation to start. */
public class CheckedChangeListener {
    public Checkable checkable;
    public boolean checked;
    public Animator animation;

    public CheckedChangeListener(Checkable checkable, boolean checked, Animator animation) {
        this.checkable = checkable;
        this.checked = checked;
        this.animation = animation;
    }
}
