package com.galsaza.view.dlg;

import android.app.Dialog;

/**
 * TextDialog callbacks: the text the user confirmed, or cancel; dlg is the dialog, so the
 * listener can dismiss it.
 */
public interface TextInputListener {
    void onInput(Dialog dlg, String input);

    void onCancel(Dialog dlg);
}
