package com.galsaza.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

/**
 * Asks for a password under a title, with three buttons: cancel, reset (no password, labelled
 * with the "off" status text) and confirm. The buttons go to the listener, or close the dialog
 * when it has none.
 */
public final class PromptDialog extends Dialog {
    final TextView titleView;
    final EditText passwordEdit;
    PasswordInputListener listener;

    public PromptDialog(Context context) {
        super(context, R.style.CustomDialog);
        setCanceledOnTouchOutside(false);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        passwordEdit = new EditText(context);
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordEdit.setSingleLine();
        root.addView(passwordEdit);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.addView(button(context, R.string.global_cancel, PromptButtonListener.CANCEL));
        buttons.addView(button(context, R.string.dev_password_status_off, PromptButtonListener.RESET));
        buttons.addView(button(context, R.string.global_confirm, PromptButtonListener.CONFIRM));
        root.addView(buttons);
        setContentView(root);
    }

    private Button button(Context context, int textRes, int which) {
        Button b = new Button(context);
        b.setText(WAApplication.instance.getString(textRes));
        b.setOnClickListener(new PromptButtonListener(this, which));
        b.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return b;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setListener(PasswordInputListener listener) {
        this.listener = listener;
    }
}
