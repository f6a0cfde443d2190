/*
 * Draws a themed keypad button. bind picks four colors by item type and builds a KeyDrawer with
 * its own copy of the theme background. It also sets up a 200 ms fade from the pressed color back
 * to the normal color. Touch and focus move touchState among idle (0), pressed (1) and focused
 * (2), and onDraw paints the key in the matching color, using fadingColor instead of normalColor
 * when it is not -1. In show-only mode the key ignores touch and focus and always draws its idle
 * look. bind must run before the view is drawn or touched, because onDraw and onTouchEvent use the
 * objects it creates.
 */
package com.simple.calculator;

import androidx.core.graphics.drawable.DrawableCompat;

import app.animation.TargetAnimatorListener;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.history.AppSettings;
import app.history.ButtonIds;
import app.history.FadingColorListener;
import app.history.FeedbackHolder;
import app.history.KeyDrawer;
import app.history.ThemeConfig;

public class ButtonNum extends AppCompatButton {

    public AppSettings model;
    public KeyDrawer drawable;

    public int normalColor;
    public int pressedColor;
    public int focusedColor;
    public int textColor;
    /**
     * 0 idle, 1 pressed, 2 focused; any other value makes onDraw paint nothing, unless show-only
     * is on.
     */
    public int touchState = 0;
    public boolean showOnly = false;

    public ValueAnimator fadeAnimator;
    /**
     * -1 means no fade color, so onDraw falls back to normalColor.
     */
    public int fadingColor = -1;

    /**
     * itemType indexes all four theme color arrays, so it must be in range for each. Only
     * ICON_INDEX gets the theme's selector icon, which is tinted with the text color.
     */
    public void bind(AppSettings model, float textScale, int tw, String label, int itemType) {

        this.model = model;

        setText(label);

        ThemeConfig theme = model.getTheme();

        boolean isIcon = itemType == ButtonIds.ICON_INDEX;
        Drawable drawable = isIcon ? theme.selector : null;

        normalColor = theme.colorsNormal[itemType];
        pressedColor = theme.colorsDark[itemType];
        focusedColor = theme.colorsPressed[itemType];
        textColor = theme.colorsAccent[itemType];

        getContext();
        // newDrawable().mutate() gives this key its own background instance, so state changes on
        // it do not reach other keys built from the same theme drawable.
        Drawable background = theme.background.getConstantState().newDrawable().mutate();
        ColorDrawable foreground = new ColorDrawable(-1);

        KeyDrawer keyDrawer = new KeyDrawer();
        keyDrawer.bounds = new Rect();
        keyDrawer.textBounds = new Rect();
        keyDrawer.clipRect = new Rect();
        Paint paint = new Paint();
        TextPaint textPaint = new TextPaint();
        keyDrawer.textPaint = textPaint;
        keyDrawer.settings = model;
        keyDrawer.background = background;
        keyDrawer.foreground = foreground;
        keyDrawer.icon = drawable;
        if (drawable != null) {
            // tints the icon with the text color
            DrawableCompat.setTint(drawable, textColor);
        }
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setTextAlign(Paint.Align.CENTER);
        keyDrawer.label = label;
        keyDrawer.textScale = textScale;
        keyDrawer.columns = tw;
        paint.setColor(-16776961);
        this.drawable = keyDrawer;

        // Runs from pressedColor to normalColor; it is started when a finger lifts or the touch is
        // cancelled.
        fadeAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), pressedColor, normalColor);
        fadeAnimator.setDuration(200);

        fadeAnimator.addUpdateListener(new FadingColorListener(this));
        fadeAnimator.addListener(new TargetAnimatorListener(this, 5));
    }

    public void onDraw(Canvas canvas) {

        ThemeConfig theme = drawable.settings.getTheme();

        float corner = theme.scale;
        int padding = theme.paddingSmall;

        // Show-only keys always take this idle branch, whatever touchState holds.
        if ((touchState == 0) || showOnly) {
            int color = fadingColor == -1 ? normalColor : fadingColor;
            drawable.drawKey(canvas, corner, padding, padding, padding, padding, color);
        } else if (touchState == 1) {
            drawable.drawKey(canvas, corner, padding, padding, padding, padding, pressedColor);
        } else if (touchState == 2) {
            drawable.drawKey(canvas, corner, padding, padding, padding, padding, focusedColor);
        }
    }

    public void setFadingColor(int fadingColor) {
        this.fadingColor = fadingColor;
        invalidate();
    }

    public ButtonNum(Context context, AttributeSet defStyle) {
        super(context, defStyle);
    }

    public boolean onTouchEvent(MotionEvent event) {

        // Returning false without calling super consumes nothing, so show-only keys neither react
        // nor fire clicks.
        if (showOnly) return false;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            this.touchState = 1;
            invalidate();

            // Drops any fade color left from an earlier release, so a later idle draw does not
            // reuse a stale interpolated color.
            setFadingColor(-1);

            FeedbackHolder.performFeedback(model, this);

        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {

            this.touchState = 0;
            invalidate();

            // With fading off, fadingColor is left as it is and the key goes straight back to its
            // idle color.
            if (model.fadeEnabled) {
                if (fadeAnimator.getDuration() <= 0) {
                    setFadingColor(-1);
                } else {
                    fadeAnimator.start();
                }
            }
        }

        // super still runs, so the usual click and long-press handling work.
        return super.onTouchEvent(event);
    }

    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {

        // Show-only keys skip super as well, so the focus change is not passed on and touchState
        // stays as it was.
        if (showOnly) return;

        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        touchState = focused ? 2 : 0;
    }

    /**
     * This callback and the three below stop any running fade whenever window focus, visibility or
     * attachment changes.
     */
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        System.out.println("========= onWindowFocusChanged");

        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
    }

    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        System.out.println("========= onVisibilityChanged");

        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }

    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        System.out.println("========= onAttachedToWindow");

        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        System.out.println("========= onDetachedFromWindow");

        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
    }

    public void setShowOnly(boolean showOnly) {
        this.showOnly = showOnly;
    }
}
