/*
 * Clips every frame to a rounded rectangle over the whole view before the image draws. The path
 * and bounds are fields reset and refilled on each draw, so no objects are allocated per frame.
 */
package com.views.view.images.roundimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that draws its image with rounded corners (a tenth of its shorter side).
 */
public class RoundImageView extends ImageView {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // With no size there is nothing to clip, so the image draws plainly.
        if (w <= 0 || h <= 0) {
            super.onDraw(canvas);
            return;
        }
        // The corner radius follows the view's size; a 300 by 200 view gets a radius of 20.
        float radius = Math.min(w, h) / 10f;
        bounds.set(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Save and restore to this count keep the clip from reaching later drawing on the same
        // canvas.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
