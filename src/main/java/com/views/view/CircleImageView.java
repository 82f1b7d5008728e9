/*
 * Clips each frame to the largest circle that fits inside the padding before the image draws. The
 * two rotation methods cancel both the property animator and any view Animation before setting the
 * angle, so no running turn overrides the value they set.
 */
package com.views.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that shows its image cut to a circle and may be turned like a record; a turn can be
 * paused where it is and the image put back at its start angle.
 */
public class CircleImageView extends ImageView {
    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The image is cropped to fill the view, so the circle has no empty edges.
        setScaleType(ScaleType.CENTER_CROP);
    }

    /**
     * Stops a running turn and keeps the angle it had reached.
     */
    public void roatatePause() {
        // The angle is read first so it can be written back after both kinds of animation are
        // cleared.
        float angle = getRotation();
        animate().cancel();
        clearAnimation();
        setRotation(angle);
    }

    /**
     * Stops a running turn and puts the image back at its start angle.
     */
    public void resetRoatate() {
        animate().cancel();
        clearAnimation();
        setRotation(0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no content area there is nothing to clip, so drawing falls back to the plain image.
        if (w <= 0 || h <= 0) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        // The circle is centred in the padded area with half the shorter side as radius; content
        // of 200 by 100 gives radius 50.
        clipPath.addCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // Saving and restoring to this count keeps the clip from reaching later drawing on the
        // same canvas.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
