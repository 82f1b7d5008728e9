/*
 * Runs on the fragment's handler after the user info reply arrives, hides the loading indicator
 * and acts on the reply's status string. Only "Auto_Define" counts as logged in. In that case the
 * account is saved, the main fragment replaces R.id.vfrag and, inside the pager activity, the back
 * stack is cleared so back does not return to the login form. "action timeout" and "not login" are
 * only logged, and any other status does nothing more.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.util.Log;

import com.galsaza.OPURES.R;
import com.galsaza.action.music.SessionManager;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.AccountInfo;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class LoginResultRunnable
  implements Runnable
{
  final UserInfoCallback callback;
  final AccountInfo result;

  LoginResultRunnable(UserInfoCallback paramUserInfoCallback, AccountInfo paramAccountInfo)
  {
    this.callback = paramUserInfoCallback;
    this.result = paramAccountInfo;
  }

  @Override
  public final void run()
  {
    WAApplication.instance.showLoading(this.callback.fragment.getActivity(), false, null);
    // equals is called on status, so the reply must carry a non-null status.
    if (this.result.status.equals("Auto_Define"))
    {
      Log.i("RHAPSODY", "盒子已经有RHAPSODY用户登录！！！      msg: " + this.result.toString());
      SessionManager.clearSession();
      SessionManager.saveAccountInfo(this.result);
      RhapsodyMainFragment localRhapsodyMainFragment = new RhapsodyMainFragment();
      FragmentNavigator.replaceFragment(this.callback.fragment.getActivity(), R.id.vfrag, localRhapsodyMainFragment, false);
      if (this.callback.fragment.getActivity() instanceof MusicContentPagersActivity) {
        ((MusicContentPagersActivity)this.callback.fragment.getActivity()).clearBackStack();
      }
      return;
    }
    if (this.result.status.equals("action timeout"))
    {
      Log.i("RHAPSODY", "用户登录超时！！！");
      return;
    }
    if (this.result.status.equals("not login"))
    {
      Log.i("RHAPSODY", "盒子没有RHAPSODY用户登录！！！");
      return;
    }
  }
}
