/*
 * Pixel helpers that read the application's or an activity's display metrics, and a text-size
 * fitter for setup buttons.
 */
package com.galsaza.utils;

import android.app.Activity;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.galsaza.app.WAApplication;

/**
 * Screen sizes and the fitting of setup buttons to small screens.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int dpToPx(float dp) {
        DisplayMetrics metrics = WAApplication.instance.getResources().getDisplayMetrics();
        // The cast drops the fraction: at density 1.5, 1 dp gives 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Shrinks the button's text so that its label fits on one line within the page (the root's
     * width less its padding, or the screen's width before the page is laid out).
     */
    public static void adjustButton(View root, TextView button) {
        if (button == null || button.getText() == null) {
            return;
        }
        // A null root, or one not yet laid out, gives 0 or less, and the screen width takes over.
        int width = root == null ? 0 : root.getWidth() - root.getPaddingLeft() - root.getPaddingRight();
        if (width <= 0) {
            width = WAApplication.instance.getResources().getDisplayMetrics().widthPixels;
        }
        width -= button.getPaddingLeft() + button.getPaddingRight();
        // Measures with a copy, so the button's own paint is left as it is.
        Paint paint = new Paint(button.getPaint());
        float textWidth = paint.measureText(button.getText().toString());
        if (width > 0 && textWidth > width) {
            // Scales the size by the ratio of room to text width and only ever shrinks. For
            // example, text 400 px wide at size 40 px with 300 px of room becomes 30 px.
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, button.getTextSize() * width / textWidth);
        }
    }

    public static void adjustButtonLayout(View root, TextView button) {
        adjustButton(root, button);
    }
}
