/*
 * Passes each animated value of a ValueAnimator to the button's setFadingColor. The animator must
 * produce Integer values or the cast fails.
 */
package app.history;

import android.animation.ValueAnimator;

import com.simple.calculator.ButtonNum;

public final class FadingColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ButtonNum button;

    public FadingColorListener(ButtonNum button) {
        this.button = button;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        int value = (Integer)anim.getAnimatedValue();
        button.setFadingColor(value);
    }
}
