/*
 * Switches one password field between plain and masked display; each constructor binds it to the
 * field of one of the two password pages, so one listener class serves both.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

/**
 * The show-password toggle of a password page: checked shows the password in clear, unchecked
 * hides it; the cursor stays at the end.
 */
final class PwdShowListener implements CompoundButton.OnCheckedChangeListener {
    final EditText input;

    /**
     * The field is captured when the listener is built, so the page's passwordInput must already
     * be set by then.
     */
    PwdShowListener(ConfigWifiFragment fragment) {
        this.input = fragment.passwordInput;
    }

    PwdShowListener(InputPasswordFragment fragment) {
        this.input = fragment.pwdEdit;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            input.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            input.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Changing the transformation method can move the cursor, so it is put back after the last
        // character, e.g. at 8 for an 8-character password.
        input.setSelection(input.getText().length());
    }
}
