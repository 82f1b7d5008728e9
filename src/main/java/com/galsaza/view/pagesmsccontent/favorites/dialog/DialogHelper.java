/*
 * Keeps a single static MessageDialog2 reference; showDialog always tears down the previous dialog
 * first, then builds and configures a new one. showConfirmDialog is the same call under another
 * name.
 */
package com.galsaza.view.pagesmsccontent.favorites.dialog;

import android.content.Context;

import com.galsaza.OPURES.R;
import com.galsaza.view.dlg.MessageDialog2;
import com.galsaza.view.dlg.MessageDialogCallback;

/**
 * The one two-button message dialog that a page shows at a time (title, message, cancel and option
 * buttons); a new one closes the one before. The callback gets the button and closes it with
 * dismissDialog.
 */
public final class DialogHelper
{
    static MessageDialog2 dialog;

    private DialogHelper()
    {
    }

    public static void showDialog(Context context, String title, String message, String cancelText, String optionText,
            MessageDialogCallback callback)
    {
        // Runs before the null check, so even a call with no context closes the current dialog.
        dismissDialog();
        if (context == null)
        {
            return;
        }
        dialog = new MessageDialog2(context, R.style.dialog_tran);
        // show is called before the setters, so texts, button mode and callback are applied to a
        // dialog already on screen.
        dialog.show();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelText(cancelText);
        dialog.setOptionText(optionText);
        dialog.setTwoButtonMode(true);
        // Touches outside do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCallback(callback);
    }

    public static void showConfirmDialog(Context context, String title, String message, String cancelText,
            String optionText, MessageDialogCallback callback)
    {
        showDialog(context, title, message, cancelText, optionText, callback);
    }

    public static void dismissDialog()
    {
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
        // Cleared even when the dialog was already hidden, so a stale reference is not dismissed
        // again.
        dialog = null;
    }
}
