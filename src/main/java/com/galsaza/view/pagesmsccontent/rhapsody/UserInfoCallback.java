/*
 * Receives the user info reply requested after a successful login. Failure shows a load-failed
 * message and hides the loading indicator. Success hands the account to LoginResultRunnable
 * through the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.os.Handler;
import android.util.Log;

import com.galsaza.OPURES.R;
import com.galsaza.action.rhapsody.UserInfoListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.AccountInfo;

final class UserInfoCallback
  implements UserInfoListener
{
  final RhapsodyLoginFragment fragment;

  UserInfoCallback(RhapsodyLoginFragment paramRhapsodyLoginFragment)
  {
    this.fragment = paramRhapsodyLoginFragment;
  }

  @Override
  public final void onFailure()
  {
    Log.i("RHAPSODY", "从盒子获取用户信息失败！！！");
    WAApplication.instance.showMessage(this.fragment.getActivity(), this.fragment.getString(R.string.ihr_load_failed));
    WAApplication.instance.showLoading(this.fragment.getActivity(), false, null);
  }

  @Override
  public final void onSuccess(AccountInfo paramAccountInfo)
  {
    // Posting to the handler runs the status checks and fragment replacement on that handler's
    // thread; without a handler the success result is not applied.
    if (this.fragment.handler != null)
    {
      Handler localHandler = this.fragment.handler;
      LoginResultRunnable localLoginResultRunnable = new LoginResultRunnable(this, paramAccountInfo);
      localHandler.post(localLoginResultRunnable);
    }
  }
}
