// Stand-in for Material's HideBottomViewOnScrollBehavior: currentAnimator is the running slide
// animation.
package com.google.android.material.behavior;

import android.view.ViewPropertyAnimator;

public class HideBottomViewOnScrollBehavior {
    public ViewPropertyAnimator currentAnimator;
}
