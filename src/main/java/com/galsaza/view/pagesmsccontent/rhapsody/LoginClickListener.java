/*
 * Shared click handler for the login form's back and confirm buttons, which it tells apart by
 * comparing the clicked view with the fragment's fields. Back hides the keyboard, then either
 * sends the pager activity to its first tab or finishes the activity. Confirm reads both inputs
 * and shows an alert if either is empty. It then encrypts the password, shows a loading indicator
 * with a 20-second fallback hide, and sends the login request, whose reply goes to the fragment's
 * LoginCallback.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.os.Handler;
import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.action.music.RhapsodyService;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.util.PasswordEncryptor;

final class LoginClickListener
  implements View.OnClickListener
{
  final RhapsodyLoginFragment fragment;

  LoginClickListener(RhapsodyLoginFragment paramRhapsodyLoginFragment)
  {
    this.fragment = paramRhapsodyLoginFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (paramView == this.fragment.backButton)
    {
      this.fragment.hideKeyboard();
      // Inside the pager activity, back shows tab 0 rather than finishing, so the host activity
      // stays open.
      if ((this.fragment.getActivity() instanceof MusicContentPagersActivity))
      {
        ((MusicContentPagersActivity)this.fragment.getActivity()).navigateToTab(0);
        return;
      }
      this.fragment.getActivity().finish();
      return;
    }
    if (paramView == this.fragment.confirmButton)
    {
      this.fragment.username = this.fragment.usernameInput.getText().toString();
      this.fragment.password = this.fragment.passwordInput.getText().toString();
      // toString() on the input text does not return null, so in practice the length check
      // decides. An empty username stops here, before the password is looked at.
      if ((this.fragment.username == null) || (this.fragment.username.length() == 0))
      {
        String str2 = this.fragment.resources.getString(R.string.Hint);
        String str3 = this.fragment.resources.getString(R.string.The_username_can_not_be_empty);
        String str4 = this.fragment.resources.getString(R.string.global_confirm);
        DialogHelper.instance.showAlert(this.fragment.getActivity(), str2, str3, str4, this.fragment.dismissListener);
        return;
      }
      if ((this.fragment.password == null) || (this.fragment.password.length() == 0))
      {
        String str1 = this.fragment.resources.getString(R.string.Hint);
        String localObject = this.fragment.resources.getString(R.string.The_password_can_not_be_empty);
        String localString1 = this.fragment.resources.getString(R.string.global_confirm);
        DialogHelper.instance.showAlert(this.fragment.getActivity(), str1, localObject, localString1, this.fragment.dismissListener);
        return;
      }
      // Only the encrypted string is sent to the service; the fragment's password field keeps the
      // typed text, which LoginCallback saves on success.
      String localObject = PasswordEncryptor.instance.encrypt(this.fragment.password, '\u1e00');
      String str1 = this.fragment.resources.getString(R.string.Log_in____);
      WAApplication.instance.showLoading(this.fragment.getActivity(), true, str1);
      // Hide the loading indicator again after 20 seconds
      if (this.fragment.handler != null)
      {
        Handler localHandler = this.fragment.handler;
        HideProgressRunnable2 localHideProgressRunnable2 = new HideProgressRunnable2(this.fragment);
        localHandler.postDelayed(localHideProgressRunnable2, 20000L);
      }
      RhapsodyService.getInstance().login("Rhapsody", this.fragment.username, localObject, "", this.fragment.loginCallback);
    }
  }
}
