// Stand-in for AppCompat's ActionBarOverlayLayout: E is the running action bar animation, s
// whether it animates after a fling.
package androidx.appcompat.widget;

import android.view.ViewPropertyAnimator;

public class ActionBarOverlayLayout {
    public ViewPropertyAnimator E;
    public boolean s;
}
