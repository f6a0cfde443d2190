// Stand-in for AppCompat's ActionBarOverlayLayout: mCurrentActionBarTopAnimator is the running
// action bar animation, mAnimatingForFling whether it animates after a fling.
package androidx.appcompat.widget;

import android.view.ViewPropertyAnimator;

/**
 * This is not a View in this stub, unlike AppCompat's, which is a ViewGroup.
 */
public class ActionBarOverlayLayout {
    public ViewPropertyAnimator mCurrentActionBarTopAnimator;
    public boolean mAnimatingForFling;
}
