/*
 * Receives the answer to the login that TidalLoginFragment sends. On success it hides the loading
 * dialog, copies the typed user name and password into the answer and saves it as the session. If
 * the status equals the sourcemanage_tidal_login_status_001 text, it shows that text as a message;
 * otherwise it posts TidalLoginSuccessRunnable. On error it posts TidalLoginFailedRunnable.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.OPURES.R;
import com.galsaza.action.tidal.ActionListener;
import com.galsaza.action.tidal.SessionManager;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.AuthInfo;
import com.galsaza.model.tidal.LoginData;

final class TidalLoginCallback
        implements ActionListener
{
    final TidalLoginFragment fragment;

    TidalLoginCallback(TidalLoginFragment paramTidalLoginFragment)
    {
        this.fragment = paramTidalLoginFragment;
    }

    @Override
    public final void onError()
    {
        if (this.fragment.handler != null)
            this.fragment.handler.post(new TidalLoginFailedRunnable(this));
    }

    @Override
    public final void onSuccess(AuthInfo paramAuthInfo)
    {
        // The answer must be a LoginData for the casts below. Its fields receive the form's
        // current text, which is the typed password, not the encoded one that was sent.
        WAApplication.instance.showLoading(this.fragment.getActivity(), false, null);
        ((LoginData)paramAuthInfo).userName = this.fragment.userNameField.getText().toString();
        ((LoginData)paramAuthInfo).password = this.fragment.passwordField.getText().toString();
        SessionManager.refreshSession();
        SessionManager.saveSession(paramAuthInfo);
        // The session is saved before this check, so it stays stored even when the status message
        // stops the success step.
        if (((LoginData)paramAuthInfo).status.equals(this.fragment.resources.getString(R.string.sourcemanage_tidal_login_status_001)))
        {
            WAApplication.instance.showMessage(this.fragment.getActivity(), this.fragment.resources.getString(R.string.sourcemanage_tidal_login_status_001));
            return;
        }
        if (this.fragment.handler != null)
        {
            this.fragment.handler.post(new TidalLoginSuccessRunnable(this));
            return;
        }
    }
}
