package com.galsaza.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

/**
 * Asks for a Wi-Fi password: the title names the device, the field starts with the password saved
 * for that network, and the buttons go to the callback.
 */
public final class PasswordDialog extends Dialog {
    PasswordDialogCallback callback;
    final TextView titleView;
    final TextView messageView;
    final EditText passwordEdit;

    public PasswordDialog(Context context, String savedPassword, String deviceName) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.bg_dlg_input);
        setCanceledOnTouchOutside(false);
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.message);
        passwordEdit = (EditText) findViewById(R.id.et_passwd);
        Button cancelButton = (Button) findViewById(R.id.vcancel);
        Button confirmButton = (Button) findViewById(R.id.vconfirm);

        titleView.setText(deviceName);
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        String password = savedPassword == null ? "" : savedPassword;
        passwordEdit.setText(password);
        passwordEdit.setSelection(password.length());
        cancelButton.setText(WAApplication.instance.getString(R.string.global_cancel));
        confirmButton.setText(WAApplication.instance.getString(R.string.global_confirm));
        cancelButton.setOnClickListener(new PasswordButtonListener(this, false));
        confirmButton.setOnClickListener(new PasswordButtonListener(this, true));
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setCallback(PasswordDialogCallback callback) {
        this.callback = callback;
    }
}
