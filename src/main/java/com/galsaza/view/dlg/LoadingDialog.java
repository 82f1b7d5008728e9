/*
 * The layout is built in code: a centred, dark translucent box holding a ProgressBar with a
 * message line below it. The window itself is transparent, so only the box shows. The message
 * starts hidden, and setMessage can be called before or after show.
 */
package com.galsaza.view.dlg;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galsaza.OPURES.R;

/**
 * Waiting dialog: a spinner with a short message under it (no message when none is set).
 */
public final class LoadingDialog extends android.app.Dialog {
    final TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
        Window window = getWindow();
        // requestFeature has to come before setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // 16 dp in pixels for the box padding; for example, density 2.0 gives 32 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(0xcc000000);
        box.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(0xffffffff);
        messageView.setGravity(Gravity.CENTER);
        messageView.setVisibility(View.GONE);
        box.addView(messageView);
        setContentView(box);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        // TextUtils.isEmpty treats both null and "" as empty, so either hides the line; blank text
        // such as "  " still shows it.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
