/*
 * A FrameLayout that paints a filled rounded rectangle behind its children. On each size change it
 * rebuilds one Path: four corner curves of six cubic segments each, joined by straight edges, with
 * the corner size taken from the view size. The fill paint is made once, on the first size change,
 * with a colour chosen by the dark-mode setting read from the AppPlayBilling application. onDraw
 * only paints that path, so onSizeChanged must have run first.
 */
package com.simple.calculator;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

public class PosterFrame extends FrameLayout {

    public Paint posterPaint;
    public Path posterPath;

    /**
     * Found on the first size change, from the application context or otherwise from the hosting
     * activity.
     */
    public AppPlayBilling app;

    public PosterFrame(Context context, AttributeSet attrs) {
        super(context, attrs);

        // FrameLayout skips onDraw by default; clearing this flag lets the background shape be
        // painted.
        setWillNotDraw(false);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {

        super.onSizeChanged(width, height, oldWidth, oldHeight);

        if (posterPaint == null) {
            posterPaint = new Paint();
            posterPaint.setAntiAlias(true);

            posterPaint.setStyle(Paint.Style.FILL);

            Context context = this.getContext();
            Context appContext = context.getApplicationContext();
            Application app = null;

            // The context must lead to an AppPlayBilling, either directly or through its activity,
            // because its settings are read just below.
            if (appContext instanceof AppPlayBilling) {
                app = (AppPlayBilling) appContext;
            } else {
                if (context instanceof Activity) {
                    Activity activity = (Activity) getContext();
                    app = activity.getApplication();
                }
            }

            this.app = (AppPlayBilling) app;

            int color = ContextCompat.getColor(getContext(), this.app.settings.darkMode ? R.color.poster_bg_dark : R.color.poster_bg);
            posterPaint.setColor(color);
        }

        // rewind clears the old outline but keeps its storage for reuse.
        if (posterPath != null) {
            posterPath.rewind();
        } else {
            posterPath = new Path();
        }

        // corner size: a tenth of the width, at most half of the smaller side
        float size = width / 10;
        float halfSize = Math.min((float) width, (float) height) / 2.0f;

        // Example: width 1000 and height 150 give size 100 and halfSize 75, so the corner is 75 px
        // and scale is 75/371; at 1080 by 600 the corner is 108 px.
        float scale = (size > halfSize ? halfSize : size) / 371f;

        // Starts where the top-left corner meets the top edge; since 371 * scale equals the corner
        // size, every corner curve spans exactly that many pixels along both edges.
        posterPath.moveTo(371 * scale, 0);

        // Top-left corner, traced down to the left edge; the control points mirror each other
        // across the diagonal, so the corner is symmetric.
        posterPath.cubicTo(308.7f * scale, 0, 266.3f * scale, 0.7f * scale, 243.6f * scale, 2.2f * scale);
        posterPath.cubicTo(209.8f * scale, 4.5f * scale, 179.6f * scale, 9.8f * scale, 153.3f * scale, 18.2f * scale);
        posterPath.cubicTo(122 * scale, 29.7f * scale, 94.5f * scale, 47.2f * scale, 70.8f * scale, 70.8f * scale);
        posterPath.cubicTo(47.2f * scale, 94.5f * scale, 29.7f * scale, 122 * scale, 18.2f * scale, 153.3f * scale);
        posterPath.cubicTo(9.8f * scale, 179.6f * scale, 4.5f * scale, 209.8f * scale, 2.2f * scale, 243.6f * scale);
        posterPath.cubicTo(0.7f * scale, 266.3f * scale, 0, 308.7f * scale, 0, 371 * scale);

        // Left edge, then the bottom-left corner, mirrored from the top one by measuring from
        // height.
        posterPath.lineTo(0, height - 371 * scale);
        posterPath.cubicTo(0, height - 308.7f * scale, 0.7f * scale, height - 266.3f * scale, 2.2f * scale, height - 243.6f * scale);
        posterPath.cubicTo(4.5f * scale, height - 209.8f * scale, 9.8f * scale, height - 179.6f * scale, 18.2f * scale, height - 153.3f * scale);
        posterPath.cubicTo(29.7f * scale, height - 122 * scale, 47.2f * scale, height - 94.5f * scale, 70.8f * scale, height - 70.8f * scale);
        posterPath.cubicTo(94.5f * scale, height - 47.2f * scale, 122 * scale, height - 29.7f * scale, 153.3f * scale, height - 18.2f * scale);
        posterPath.cubicTo(179.6f * scale, height - 9.8f * scale, 209.8f * scale, height - 4.5f * scale, 243.6f * scale, height - 2.2f * scale);
        posterPath.cubicTo(266.3f * scale, height - 0.7f * scale, 308.7f * scale, height, 371 * scale, height);
        // Bottom edge, then the bottom-right corner, measured from both width and height.
        posterPath.lineTo(width - 371 * scale, height);

        posterPath.cubicTo(width - 308.7f * scale, height, width - 266.3f * scale, height - 0.7f * scale, width - 243.6f * scale, height - 2.2f * scale);
        posterPath.cubicTo(width - 209.8f * scale, height - 4.5f * scale, width - 179.6f * scale, height - 9.8f * scale, width - 153.3f * scale, height - 18.2f * scale);
        posterPath.cubicTo(width - 122 * scale, height - 29.7f * scale, width - 94.5f * scale, height - 47.2f * scale, width - 70.8f * scale, height - 70.8f * scale);
        posterPath.cubicTo(width - 47.2f * scale, height - 94.5f * scale, width - 29.7f * scale, height - 122 * scale, width - 18.2f * scale, height - 153.3f * scale);
        posterPath.cubicTo(width - 9.8f * scale, height - 179.6f * scale, width - 4.5f * scale, height - 209.8f * scale, width - 2.2f * scale, height - 243.6f * scale);
        posterPath.cubicTo(width - 0.7f * scale, height - 266.3f * scale, width, height - 308.7f * scale, width, height - 371 * scale);

        // Right edge, then the top-right corner back to the top edge.
        posterPath.lineTo(width, 371 * scale);
        posterPath.cubicTo(width, 308.7f * scale, width - 0.7f * scale, 266.3f * scale, width - 2.2f * scale, 243.6f * scale);
        posterPath.cubicTo(width - 4.5f * scale, 209.8f * scale, width - 9.8f * scale, 179.6f * scale, width - 18.2f * scale, 153.3f * scale);
        posterPath.cubicTo(width - 29.7f * scale, 122 * scale, width - 47.2f * scale, 94.5f * scale, width - 70.8f * scale, 70.8f * scale);
        posterPath.cubicTo(width - 94.5f * scale, 47.2f * scale, width - 122 * scale, 29.7f * scale, width - 153.3f * scale, 18.2f * scale);
        posterPath.cubicTo(width - 179.6f * scale, 9.8f * scale, width - 209.8f * scale, 4.5f * scale, width - 243.6f * scale, 2.2f * scale);
        posterPath.cubicTo(width - 266.3f * scale , 0.7f * scale, width - 308.7f * scale, 0, width - 371 * scale, 0);

        // Closes the shape along the top edge to the start point.
        posterPath.lineTo(371 * scale, 0);
    }

    public void onDraw(Canvas canvas) {

        // Painted before super so the children draw over the shape.
        canvas.drawPath(posterPath, posterPaint);

        super.onDraw(canvas);
    }
}
