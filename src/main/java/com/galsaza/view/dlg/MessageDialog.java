/*
 * The Toast is made once in create and kept, so show() can be called again to show the same
 * message.
 */
package com.galsaza.view.dlg;

import android.view.Gravity;
import android.widget.Toast;

import com.galsaza.app.WAApplication;

/**
 * Short message shown over whatever screen is on top, made from the application alone (no
 * activity needed): a toast at the given gravity.
 */
public final class MessageDialog {
    final Toast toast;

    private MessageDialog(Toast toast) {
        this.toast = toast;
    }

    /** A message at the bottom of the screen. */
    public static MessageDialog create(String message) {
        // LENGTH_SHORT fixes the duration; nothing here changes it.
        return new MessageDialog(Toast.makeText(WAApplication.instance, message, Toast.LENGTH_SHORT));
    }

    /** A message placed by gravity, e.g. Gravity.CENTER. */
    public static MessageDialog create(String message, int gravity) {
        MessageDialog dialog = create(message);
        // Offsets are zero, so the toast sits exactly where the gravity places it.
        dialog.toast.setGravity(gravity, 0, 0);
        return dialog;
    }

    public void show() {
        toast.show();
    }
}
