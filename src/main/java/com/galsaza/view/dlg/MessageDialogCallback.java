/*
 * Receives MessageDialog2's cancel and option taps; neither tap dismisses the dialog.
 */
package com.galsaza.view.dlg;

public interface MessageDialogCallback
{

    public abstract void onCancel();

    public abstract void onOption();
}
