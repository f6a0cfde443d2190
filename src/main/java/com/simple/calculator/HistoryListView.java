/*
 * A ListView that, while showHint is set, draws a centred icon with a line of text beneath it on
 * top of its normal content.
 */
package com.simple.calculator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ListView;

public class HistoryListView extends ListView {

    public boolean showHint;

    public String hintText;
    public Drawable hintIcon;

    public Paint hintPaint;

    public final Rect hintBounds = new Rect();

    public HistoryListView(Context context, AttributeSet defStyle) {
        super(context, defStyle);
    }

    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // hintIcon, hintPaint and hintText must all be set before showHint becomes true.
        if (showHint) {

            int width = getWidth();
            int height = getHeight();

            int hintIconWidth = hintIcon.getIntrinsicWidth();
            int hintIconHeight = hintIcon.getIntrinsicHeight();

            int hintIconLeft = (width - hintIconWidth) / 2;

            // Example: height 800, an icon 100 high and text size 40 give a top of 700/2 - 40 =
            // 310, so the pair sits a little above centre.
            int hintIconTop = (int) ((height - hintIconHeight) / 2 - hintPaint.getTextSize());

            int hintIconRight = hintIconLeft + hintIconWidth;
            int hintIconBottom = hintIconTop + hintIconHeight;

            hintIcon.setBounds(hintIconLeft, hintIconTop, hintIconRight, hintIconBottom);
            hintIcon.draw(canvas);

            hintPaint.getTextBounds(hintText, 0, hintText.length(), hintBounds);

            int hintTextWidth = hintBounds.width();
            int hintTextHeight = hintBounds.height();

            int hintTextLeft = (width - hintTextWidth) / 2;
            // This is the text baseline, placed 1.5 text heights below the icon's bottom edge.
            int hintTextTop = (int) (hintIconBottom + hintTextHeight * 1.5f);

            canvas.drawText(hintText, hintTextLeft, hintTextTop, hintPaint);
        }
    }
}
