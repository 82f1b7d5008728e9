/*
 * Draws the image first and then an arc over it, whose sweep is the fraction progress / max of a
 * full circle. setProgress and setProgressColor both invalidate, so the ring redraws with the new
 * state.
 */
package com.views.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view with a ring around its image that fills clockwise with the progress (0 to max).
 */
public class ProgressView extends ImageView {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    private int progress;
    /**
     * Fixed upper end of the range; setProgress clamps every value into 0 to max.
     */
    private final int max = 100;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6f);
        ringPaint.setColor(0xffffffff);
        setScaleType(ScaleType.CENTER_INSIDE);
    }

    public void setProgressColor(int color) {
        ringPaint.setColor(color);
        invalidate();
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: -3 becomes 0 and 140 becomes 100.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        // The ring is inset by the stroke width so the stroke is not cut off at the view's edges.
        ringBounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // The arc starts at the top (-90 degrees) and sweeps clockwise; progress 25 of 100 sweeps
        // 90 degrees.
        canvas.drawArc(ringBounds, -90f, 360f * progress / max, false, ringPaint);
    }
}
