/*
 * Queued by PasswordInputListener.onConfirm on the host activity's UI thread when the entered
 * password is rejected.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

final class PasswordErrorRunnable implements Runnable {
   final PasswordInputListener listener;

   PasswordErrorRunnable(PasswordInputListener listener) {
      this.listener = listener;
   }

   @Override
   public final void run() {
   }
}
