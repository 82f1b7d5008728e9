/*
 * Handles the alias dialog's confirm tap. It trims and validates the entry, then either shows an
 * error through the application or hides the keyboard, dismisses, and passes the trimmed name to
 * the dialog's callback. It reads the dialog's package-private fields directly.
 */
package com.galsaza.view.dlg;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

import app.AppConfig;

final class AliasConfirmListener implements View.OnClickListener {

    final AliasEditDialog dialog;
    final Context context;

    @Override
    public final void onClick(View view) {
        String s = dialog.aliasEdit.getText().toString().trim();
        // Accept only CJK characters, digits, letters, spaces, '-' and '_'
        boolean flag = s.trim().length() > 0 && s.trim().length() < 30;
        // Each replaceAll deletes one allowed class, and the name passes only if nothing is left.
        // For example, "Den-2" empties and passes, while "Den!" leaves "!" and fails.
        flag = flag && s.trim().replaceAll("[一-龥]", "").replaceAll("[0-9]", "").replaceAll("[-_]", "").replaceAll("[a-zA-Z]", "").replaceAll(" ", "").length() == 0;
        // When this AppConfig flag is set, the flag is recomputed from scratch with a wider
        // allowed set, discarding the stricter result above.
        if (AppConfig.progressBar) {
            // Punctuation is accepted as well
            flag = s.trim().length() > 0 && s.trim().length() < 30;
            flag = flag && s.trim().replaceAll("[一-龥]", "").replaceAll("[0-9]", "").replaceAll("[-_]", "").replaceAll("[a-zA-Z]", "").replaceAll(" ", "").replaceAll("[‘!\"#¤/()=?@￡£$?{}+-<>|,.;:~_*€]+", "").replaceAll("[~!@#$%^&*()_+|]+", "").replaceAll("[`=\']+", "").replaceAll("[\\[\\]\\\\]+", "").replaceAll(" ", "").length() == 0;
        }
        if (!flag) {
            String s1 = String.format(WAApplication.instance
                    .getString(R.string.msg_edittext_inputerror),
                    new Object[] { WAApplication.instance
                            .getString(R.string.msg_rename_error) });
            // The context is cast to Activity, so the dialog must be built with an Activity
            // context or this throws.
            WAApplication.instance.showMessage((Activity) context, s1);
        } else {
            // With no callback set, a valid name does nothing and the dialog stays open.
            if (dialog.callback != null) {
                InputMethodManager inputmethodmanager = (InputMethodManager) dialog.getContext().getSystemService("input_method");
                inputmethodmanager.hideSoftInputFromWindow(dialog.aliasEdit.getWindowToken(), 0);
                dialog.dismiss();
                dialog.callback.onAliasConfirmed(dialog, s);
            }
        }
    }

    AliasConfirmListener(AliasEditDialog alias, Context ctx) {
        dialog = alias;
        context = ctx;
    }
}
