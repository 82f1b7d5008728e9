/*
 * Posted by the login confirm listener with a 60-second delay; when it runs it calls showLoading
 * with false for the login fragment's activity, reached through that listener.
 */
package com.galsaza.view.pagesmsccontent.douban;

import com.galsaza.app.WAApplication;

final class LoginTimeoutRunnable
  implements Runnable
{
  final LoginConfirmClickListener confirmListener;

  public final void run()
  {
	  WAApplication.instance.showLoading(confirmListener.loginFragment.getActivity(), false, null);
  }

  LoginTimeoutRunnable(LoginConfirmClickListener listener)
  {
    this.confirmListener = listener;
  }
}
