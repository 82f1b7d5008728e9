/*
 * Both items are built in code, each with a MoreMenuItemListener that knows whether it is edit
 * (true) or clear (false), and that listener reads menuListener at click time. Placement sets the
 * window's gravity to top-right plus its x and y offsets: once in the constructor, and again in
 * show(View) when an anchor is given.
 */
package com.galsaza.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;

/**
 * Small menu that drops down at a point of the screen (or under a view) with two items, "edit"
 * (open the list to manage it) and "clear", which go to the menu listener.
 */
public final class MoreMenuDialog extends Dialog {
    MoreMenuListener menuListener;

    /** A menu shown under the view passed to show(View). */
    public MoreMenuDialog(Context context) {
        // Starts at the screen's top-right corner, closes on an outside touch and doesn't dim;
        // show(View) then moves it under the anchor.
        this(context, 0, 0, true, false);
    }

    /**
     * A menu whose top right corner is x pixels from the right and y pixels from the top of the
     * screen; cancelOutside closes it on a touch outside, dimBehind darkens the screen under it.
     */
    public MoreMenuDialog(Context context, int x, int y, boolean cancelOutside, boolean dimBehind) {
        super(context, R.style.CustomDialog);
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Dark, slightly translucent window background behind the white item text.
        window.setBackgroundDrawable(new ColorDrawable(0xee222222));
        if (!dimBehind) {
            // Dialogs dim what is behind them by default; clearing the flag leaves the screen as
            // it is.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        setCanceledOnTouchOutside(cancelOutside);
        place(x, y);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(item(context, R.string.my_music_edit, true));
        box.addView(item(context, R.string.my_music_clear, false));
        setContentView(box);
    }

    private TextView item(Context context, int textRes, boolean openQueue) {
        TextView item = new TextView(context);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        // Double padding at the sides: with density 2.0, that is 56 px left and right and 28 px
        // top and bottom.
        item.setPadding(pad * 2, pad, pad * 2, pad);
        item.setTextColor(0xffffffff);
        item.setText(textRes);
        item.setOnClickListener(new MoreMenuItemListener(this, openQueue));
        return item;
    }

    private void place(int x, int y) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // With RIGHT gravity, x counts in from the right edge, so the menu's right edge sits x px
        // from the screen's right.
        lp.gravity = Gravity.TOP | Gravity.RIGHT;
        lp.x = x;
        lp.y = y;
        getWindow().setAttributes(lp);
    }

    public void setMenuListener(MoreMenuListener listener) {
        this.menuListener = listener;
    }

    /** Shows the menu just under the anchor view. */
    public void show(View anchor) {
        int[] location = new int[2];
        // The anchor has to be laid out already, or its location and height read as zero.
        anchor.getLocationOnScreen(location);
        // x goes back to 0, so the menu hugs the right edge whatever x the constructor got. y is
        // the anchor's bottom: an anchor at 200 with height 48 puts the menu's top at 248.
        place(0, location[1] + anchor.getHeight());
        show();
    }
}
