/*
 * Lets one listener class serve several unrelated animation targets, with kind deciding both how
 * target is cast and what each callback does, so a kind paired with the wrong target throws
 * ClassCastException. Kind 1 disables a CheckedChangeListener2 and its linked view while the
 * animation runs. Kind 4 clears the action bar overlay's animator and fling flag. Kind 0 clears a
 * bottom-view behaviour's current animator, kind 2 commits a checked state and starts a follow-up
 * animation, and kind 3 notifies an AnimationClient.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import app.motion.AnimationClient;
import app.toggle.CheckedChangeListener;
import app.widget.CheckedChangeListener2;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.simple.calculator.ButtonNum;

public final class TargetAnimatorListener extends AnimatorListenerAdapter {

        /**
         * The object being updated; its required type depends on kind.
         */
        public final Object target;
        /**
         * Selects the branch in each callback; only the values 0 to 5 have dedicated handling.
         */
        public final int kind;

        public TargetAnimatorListener(Object target, int kind) {
            this.target = target;
            this.kind = kind;
        }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 1:
            CheckedChangeListener2 changeView = (CheckedChangeListener2) target;
            changeView.setEnabled(true);
            changeView.linkedView.setEnabled(true);
            break;
            case 4:
                ActionBarOverlayLayout actionBarOverlay = (ActionBarOverlayLayout) target;
                actionBarOverlay.mCurrentActionBarTopAnimator = null;
                actionBarOverlay.mAnimatingForFling = false;
            break;
            case 5:
            super.onAnimationCancel(animator);
            ButtonNum button = (ButtonNum) target;
            // The fading colour is reset on cancel as well as on end, so an interrupted animation
            // does not leave the button partly faded.
            button.setFadingColor(-1);
            break;
            default:
            super.onAnimationCancel(animator);
            break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch(kind) {
            case 0:
              HideBottomViewOnScrollBehavior bottomView = (HideBottomViewOnScrollBehavior) target;
              bottomView.currentAnimator = null;
            break;
            case 1:
            CheckedChangeListener2 changeView = (CheckedChangeListener2) target;
            changeView.setEnabled(true);
            changeView.linkedView.setEnabled(true);
            break;
        case 2:
         CheckedChangeListener changeHandler = (CheckedChangeListener) target;
         // The checked state is applied before the handler's own follow-up animation starts.
         changeHandler.checkable.setChecked(changeHandler.checked);
         changeHandler.animation.start();
        break;
        case 3:
            AnimationClient listener = (AnimationClient) target;
            listener.onAnimationFinished();
            // Detaches itself so that a reused animator does not notify the client again.
            animation.removeListener( this);
        break;
        case 4:
            ActionBarOverlayLayout actionBarOverlay = (ActionBarOverlayLayout) target;
            actionBarOverlay.mCurrentActionBarTopAnimator = null;
            actionBarOverlay.mAnimatingForFling = false;
        break;
        default:
            // This default covers kind 5 and every other unlisted kind, so any such kind must be
            // given a ButtonNum target.
            super.onAnimationEnd(animation);
            ButtonNum button = (ButtonNum) target;
            button.setFadingColor(-1);
            break;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (kind) {
            case 1:
               CheckedChangeListener2 changeView = (CheckedChangeListener2) target;
               // Both views stay disabled until onAnimationEnd or onAnimationCancel enables them
               // again.
               changeView.setEnabled(false);
               changeView.linkedView.setEnabled(false);
               break;
            default:
               super.onAnimationStart(animation);
               break;
        }
    }
}
