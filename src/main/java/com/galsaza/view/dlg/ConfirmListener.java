package com.galsaza.view.dlg;

/**
 * LoadingDialog2's callbacks: the OkNewDialog callbacks under the name the download pages use.
 */
public interface ConfirmListener extends OkNewDialogListener {
}
