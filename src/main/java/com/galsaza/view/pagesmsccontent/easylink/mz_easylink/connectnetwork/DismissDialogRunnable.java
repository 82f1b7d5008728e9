/*
 * Queued by PasswordInputListener.onCancel on the host activity's UI thread after the password
 * dialog is dismissed.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

final class DismissDialogRunnable implements Runnable {
   final PasswordInputListener listener;

   DismissDialogRunnable(PasswordInputListener listener) {
      this.listener = listener;
   }

   @Override
   public final void run() {
   }
}
