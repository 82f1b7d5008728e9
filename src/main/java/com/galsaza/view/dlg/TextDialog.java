package com.galsaza.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

/**
 * Dialog with one text field that starts with the given text; confirm hands the edited text to the
 * listener, cancel tells it so. Without a listener a button just closes the dialog.
 */
public final class TextDialog extends Dialog {
    final EditText textEdit;
    TextInputListener listener;

    public TextDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.bg_dlg_input);
        setCanceledOnTouchOutside(false);
        textEdit = (EditText) findViewById(R.id.et_passwd);
        ((TextView) findViewById(R.id.title)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.message)).setVisibility(View.GONE);
        Button cancelButton = (Button) findViewById(R.id.vcancel);
        Button confirmButton = (Button) findViewById(R.id.vconfirm);
        cancelButton.setText(WAApplication.instance.getString(R.string.global_cancel));
        confirmButton.setText(WAApplication.instance.getString(R.string.global_confirm));
        cancelButton.setOnClickListener(new TextDialogButtonListener(this, false));
        confirmButton.setOnClickListener(new TextDialogButtonListener(this, true));
    }

    public void setText(String text) {
        String s = text == null ? "" : text;
        textEdit.setText(s);
        textEdit.setSelection(s.length());
    }

    public void setListener(TextInputListener listener) {
        this.listener = listener;
    }
}
