/*
 * Built entirely in code from the builder's parallel lists: texts, colors and listeners are read
 * at the same index, so they must have the same length, or get(i) throws. Each option's listener
 * is wrapped in an OptionRowListener holding this dialog and the option's index; the cancel row
 * uses index -1 and a null listener. The constructor is package-private, so ChoiceDialogBuilder is
 * how one gets made.
 */
package com.galsaza.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

import java.util.List;

/**
 * Sheet of options at the bottom of the screen, as ChoiceDialogBuilder describes it: a title, one
 * row per option in its colour, and a cancel row. Picking an option closes the sheet and tells
 * the option's listener.
 */
public final class OptionDialog extends Dialog {

    OptionDialog(Context context, String title, List<String> texts, List<Integer> colors,
            List<LanguageSelectListener> listeners, boolean fullWidth) {
        super(context, R.style.ShareDialog);
        Window window = getWindow();
        // requestFeature has to be called before setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(0xf0ffffff));
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // A null or empty title adds no title row, so the options start at the top.
        if (title != null && title.length() > 0) {
            TextView titleView = row(context, title, pad);
            titleView.setTextColor(0xff666666);
            root.addView(titleView);
        }
        for (int i = 0; i < texts.size(); i++) {
            TextView option = row(context, texts.get(i), pad);
            // colors holds colour values, not resource ids; the Integer is unboxed here.
            option.setTextColor(colors.get(i));
            option.setOnClickListener(new OptionRowListener(this, listeners.get(i), i));
            root.addView(option);
        }
        // The cancel text comes from the application instance rather than the dialog's context.
        TextView cancel = row(context, WAApplication.instance.getString(R.string.global_cancel), pad);
        cancel.setOnClickListener(new OptionRowListener(this, null, -1));
        root.addView(cancel);
        setContentView(root);
        WindowManager.LayoutParams params = window.getAttributes();
        // Unless fullWidth is set, WRAP_CONTENT makes the sheet only as wide as its widest row;
        // BOTTOM gravity pins it to the screen's foot.
        params.width = fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    private static TextView row(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // The same padding on every side, 14 dp converted to pixels.
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
