/*
 * Handles the reply to the login request sent by LoginClickListener. A failure, or a reply with an
 * empty token or a non-empty error message, clears the session, stores empty credentials, hides
 * the loading indicator and shows a timed dialog. Otherwise it stores the username and password
 * read from the form and asks the service for user info, with UserInfoCallback handling that
 * reply.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.util.Log;

import com.galsaza.OPURES.R;
import com.galsaza.action.music.LogoutResultCallback;
import com.galsaza.action.music.RhapsodyService;
import com.galsaza.action.music.SessionManager;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.LoginResponse;
import com.galsaza.model.rhapsody.LogoutResult;
import com.galsaza.view.alarm.util.StringUtils;

final class LoginCallback
  implements LogoutResultCallback
{
  final RhapsodyLoginFragment fragment;

  LoginCallback(RhapsodyLoginFragment paramRhapsodyLoginFragment)
  {
    this.fragment = paramRhapsodyLoginFragment;
  }

  @Override
  public final void onFailure()
  {
    SessionManager.clearSession();
    // Empty credentials mean the login form will not prefill its inputs next time, since bindViews
    // needs both stored values non-empty.
    SessionManager.saveCredentials("", "");
    WAApplication.instance.showLoading(this.fragment.getActivity(), false, null);
    String str = this.fragment.resources.getString(R.string.Log_in_failed);
    WAApplication.instance.showTimedDialog(this.fragment.getActivity(), str);
  }

  @Override
  public final void onSuccess(LogoutResult paramLogoutResult)
  {
    Log.i("RHAPSODY", "getUserLogin   onSuccess...");
    Log.i("RHAPSODY", "item: " + ((LoginResponse)paramLogoutResult).toString());
    // Only a result carrying a token and no error message is treated as a success
    if ((!StringUtils.instance.isEmpty(paramLogoutResult.token)) && (StringUtils.instance.isEmpty(paramLogoutResult.errorMessage)))
    {
      SessionManager.clearSession();
      SessionManager.saveCredentials(this.fragment.username, this.fragment.password);
      // The loading indicator stays up here; UserInfoCallback or LoginResultRunnable hides it once
      // user info arrives.
      RhapsodyService.getInstance().getUserInfo("Rhapsody", new UserInfoCallback(this.fragment));
      return;
    }
    SessionManager.clearSession();
    SessionManager.saveCredentials("", "");
    WAApplication.instance.showLoading(this.fragment.getActivity(), false, null);
    WAApplication.instance.showTimedDialog(this.fragment.getActivity(), paramLogoutResult.errorMessage);
  }
}
