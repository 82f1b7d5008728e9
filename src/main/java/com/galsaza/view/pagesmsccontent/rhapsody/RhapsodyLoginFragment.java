/*
 * Login form with username and password inputs, back and confirm buttons and a sign-up link; the
 * inputs are prefilled from the stored account. All button clicks go to one LoginClickListener.
 * The login reply then passes through LoginCallback, UserInfoCallback and LoginResultRunnable,
 * which read and write this fragment's package-visible fields. The bottom play footer is shown
 * from onActivityCreated until onDestroy hides it.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.music.LogoutResultCallback;
import com.galsaza.action.music.SessionManager;
import com.galsaza.model.rhapsody.AccountInfo;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;

public final class RhapsodyLoginFragment extends RhapsodyFragment
{
  /**
   * Set by LoginClickListener from the inputs on confirm; LoginCallback saves them after a
   * successful login.
   */
  String username;
  String password;
  Button backButton = null;
  private TextView titleView = null;
  EditText usernameInput = null;
  EditText passwordInput = null;
  Button confirmButton = null;
  private TextView signUpView = null;
  /**
   * These helpers are created once per fragment and hold a reference to it, so every bind attaches
   * the same instances.
   */
  View.OnClickListener dismissListener = new DialogDismissListener(this);
  View.OnClickListener loginClickListener = new LoginClickListener(this);
  LogoutResultCallback loginCallback = new LoginCallback(this);

  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    if (this.rootView == null)
    {
      this.rootView = paramLayoutInflater.inflate(R.layout.frag_rhapsody_login, null);
      bindViews();
      this.backButton.setOnClickListener(this.loginClickListener);
      this.confirmButton.setOnClickListener(this.loginClickListener);
      super.applyBackground();
      this.rootView.setBackgroundColor(Color.parseColor("#2a2a2a"));
    }
    return this.rootView;
  }

  @Override
  public final void bindViews()
  {
    this.backButton = ((Button)this.rootView.findViewById(R.id.vback));
    this.titleView = ((TextView)this.rootView.findViewById(R.id.vtitle));
    this.usernameInput = ((EditText)this.rootView.findViewById(R.id.et_username));
    this.passwordInput = ((EditText)this.rootView.findViewById(R.id.et_passwd));
    this.confirmButton = ((Button)this.rootView.findViewById(R.id.vconfirm));
    this.signUpView = ((TextView)this.rootView.findViewById(R.id.vsignup));
    this.titleView.setText(this.resources.getString(R.string.napster_login).toUpperCase());
    String str1 = this.resources.getString(R.string.Do_not_have_an_account);
    String str2 = this.resources.getString(R.string.Sign_up_now);
    this.signUpView.setText(str1 + " ");
    SpannableString localSpannableString = new SpannableString(str2);
    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not join
    // the span, which covers the whole sign-up string.
    localSpannableString.setSpan(new SignUpSpan(this), 0, str2.length(), 33);
    this.signUpView.append(localSpannableString);
    // Highlight color 0 is fully transparent, so tapping the link shows no highlight.
    this.signUpView.setHighlightColor(0);
    // LinkMovementMethod is needed for the ClickableSpan to receive taps.
    this.signUpView.setMovementMethod(LinkMovementMethod.getInstance());
    // The session is cleared before the stored account is read. Prefill needs a non-null account
    // with both username and password non-empty, and after a failed login LoginCallback has stored
    // empty ones.
    SessionManager.clearSession();
    AccountInfo localAccountInfo = SessionManager.getAccountInfo();
    // Prefill the form with the stored account, if there is a complete one
    if ((localAccountInfo != null) && (!StringUtils.instance.isEmpty(localAccountInfo.username)) && (!StringUtils.instance.isEmpty(localAccountInfo.password)))
    {
      this.usernameInput.setText(localAccountInfo.username);
      this.passwordInput.setText(localAccountInfo.password);
    }
  }

  @Override
  public final void bindListeners()
  {
    this.backButton.setOnClickListener(this.loginClickListener);
    this.confirmButton.setOnClickListener(this.loginClickListener);
  }

  @Override
  public final void applyBackground()
  {
    super.applyBackground();
    this.rootView.setBackgroundColor(Color.parseColor("#2a2a2a"));
  }

  protected final void hideKeyboard()
  {
    InputMethodManager localInputMethodManager = (InputMethodManager)getActivity().getSystemService("input_method");
    if ((localInputMethodManager != null) & localInputMethodManager.isActive())
    {
      // The window token comes from the username input when it is activated, otherwise from the
      // password input; flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
      localInputMethodManager.hideSoftInputFromWindow((this.usernameInput.isActivated() ? this.usernameInput : this.passwordInput).getWindowToken(), 2);
    }
  }

  @Override
  public final void onActivityCreated(Bundle paramBundle)
  {
    super.onActivityCreated(paramBundle);
    BottomPlayFragment.setFooterVisible(true);
  }

  @Override
  public final void onDestroy()
  {
    super.onDestroy();
    // Hiding the footer in onDestroy rather than onDestroyView keeps it visible while the fragment
    // sits on the back stack without a view.
    BottomPlayFragment.setFooterVisible(false);
  }
}
