/*
 * Measures itself at heightPercent of the height its parent offers. While an OverScroller assigned
 * from outside is running, it moves itself by translationY instead of scrolling its content, and
 * runs onScrollFinished on the frame where the scroll ends. Nothing moves while scroller is null.
 */
package com.simple.calculator;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import java.util.WeakHashMap;

/**
 * A {@link LinearLayout} whose height is a fraction of the available height
 * and which can be shifted vertically by a scroller.
 */
public class ResizableLayout extends LinearLayout {

    public OverScroller scroller;
    public Runnable onScrollFinished;

    public int scrollRange;
    public int contentHeight;

    public float heightPercent = 0.5f;

	public ResizableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Example: 1600 px offered at 0.5 gives an exact height of 800, whatever measure mode the
        // parent used.
        int pixelHeight = (int) (MeasureSpec.getSize(heightMeasureSpec) * heightPercent);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(pixelHeight, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setHeightPercent(float percent) {
        heightPercent = percent;
    }

	@Override
	public void computeScroll() {
		super.computeScroll();

		final OverScroller scroller = this.scroller;
		if (scroller == null) {
			return;
		}

		// Example: contentHeight 1000 and scrollRange 600 give 400; a scroller y of -500 clamps to
		// -400 and shifts the view down by 400, while any positive y becomes 0.
		final int maxScroll = contentHeight - scrollRange;

		if (scroller.computeScrollOffset()) {
			final int currentY = scroller.getCurrY();
			final int y = Math.max(Math.min(currentY, 0), -maxScroll);
			setTranslationY(-y);

			// Once the clamped position reaches the scroller's target, the animation is ended
			// early, so the callback below runs on this same frame.
			if (y == scroller.getFinalY()) {
				scroller.abortAnimation();
			}
            if (!scroller.isFinished()) {
                // keeps scrolling on the next animation frame
                WeakHashMap map = ViewCompat.sViewPropertyAnimatorMap;
                ViewCompat.postInvalidateOnAnimation(this);
            } else if (onScrollFinished != null) {
                onScrollFinished.run();
            }
		}
	}

    public float getShiftY() {
        return getTranslationY();
    }
}
