/*
 * Validates the login form and then starts a login. An empty name is reported first, then an empty
 * password. Only when both are non-empty does it show a loading indicator, arm a 60-second
 * LoginTimeoutRunnable and call loginAction.login with the fragment's loginCallback.
 */
package com.galsaza.view.pagesmsccontent.douban;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class LoginConfirmClickListener
  implements View.OnClickListener
{
  final DoubanLoginFragment loginFragment;

  LoginConfirmClickListener(DoubanLoginFragment doubanLoginFragment)
  {
    this.loginFragment = doubanLoginFragment;
  }

  public void onClick(View view)
  {
	  String name = loginFragment.nameEdit.getText().toString();
      String password = loginFragment.passwordEdit.getText().toString();
      if (name.length() <= 0)
          WAApplication.instance.showMessage(loginFragment.getActivity(), loginFragment.resources.getString(R.string.douban_result_no_name));
      else
      if (password.length() <= 0)
          WAApplication.instance.showMessage(loginFragment.getActivity(), loginFragment.resources.getString(R.string.douban_result_no_password));
      else
      {
          WAApplication.instance.showLoading(loginFragment.getActivity(), true, loginFragment.resources.getString(R.string.pleasewait));
          // LoginResultCallback clears the handler on failure and on status "1", which cancels
          // this; other statuses leave it to fire after 60000 ms.
          loginFragment.handler.postDelayed(new LoginTimeoutRunnable(this), 60000L);
          loginFragment.loginAction.login(name, password, loginFragment.loginCallback);
      }
  }
}
