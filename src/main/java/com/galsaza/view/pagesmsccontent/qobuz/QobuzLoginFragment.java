/*
 * Runs the Qobuz sign-in page. The layout is built once and kept in rootView, and the button's
 * LoginClickListener leads to login. login checks the two fields, shows the loading dialog and
 * hands the name and password to QobuzActions.login with a LoginCallback. onLoggedIn and
 * onLoginFailed both hide that dialog again: the first swaps this page for the home page, and the
 * second clears the password and shows the error.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.qobuz.QobuzActions;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

/**
 * The Qobuz sign-in page, opened from the menu when the speaker keeps no Qobuz account (and after
 * a sign-out): the user's name and password are checked with Qobuz; once signed in, the speaker
 * keeps the account and the Qobuz home page opens. A wrong password is told on the page.
 */
public final class QobuzLoginFragment extends QobuzFragment
{
    /**
     * Filled once in onCreateView and then reused; login and onLoginFailed read and write these
     * views directly.
     */
    EditText nameEdit;
    EditText passwordEdit;
    Button loginButton;
    TextView errorText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        // On a later call the kept view is returned as it stands, so text typed in before is still
        // in the fields and the listener is not added twice.
        if (rootView == null)
        {
            // Inflated with a null parent, so the container passed in is not used here.
            rootView = inflater.inflate(R.layout.frag_qobuz_login, null);
            ((TextView) rootView.findViewById(R.id.vtitle)).setText(getString(R.string.Qobuz).toUpperCase());
            nameEdit = (EditText) rootView.findViewById(R.id.vname);
            passwordEdit = (EditText) rootView.findViewById(R.id.vpwd);
            loginButton = (Button) rootView.findViewById(R.id.vlogin);
            errorText = (TextView) rootView.findViewById(R.id.verror);
            nameEdit.setHint(R.string.qobuz_user_name);
            passwordEdit.setHint(R.string.qobuz_password);
            loginButton.setOnClickListener(new LoginClickListener(this));
        }
        return rootView;
    }

    /** Signs in with the name and password entered; both are needed. */
    void login()
    {
        // The name is trimmed, so a name of only spaces counts as empty; the password is taken
        // exactly as typed, spaces included.
        String name = nameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        if (name.length() == 0 || password.length() == 0)
        {
            errorText.setText(R.string.qobuz_login_empty);
            return;
        }
        // Clears the message of an earlier attempt before the new one starts.
        errorText.setText("");
        // The dialog stays up until onLoggedIn or onLoginFailed hides it.
        WAApplication.instance.showLoading(getActivity(), true, getString(R.string.pleasewait));
        // The callback is also given the entered name and password.
        QobuzActions.login(name, password, new LoginCallback(this, name, password));
    }

    /** Signed in: the home page takes the place of this one. */
    void onLoggedIn()
    {
        WAApplication.instance.showLoading(getActivity(), false, null);
        // If the fragment has left its activity by the time the answer comes, there is nothing to
        // replace the page in, so the swap is skipped.
        if (getActivity() != null)
        {
            FragmentNavigator.replaceFragment(getActivity(), R.id.vfrag, new QobuzHomeFragment(), false);
        }
    }

    /**
     * Hides the dialog, empties only the password field so it must be typed again while the name
     * stays, and shows the failure text.
     */
    void onLoginFailed()
    {
        WAApplication.instance.showLoading(getActivity(), false, null);
        passwordEdit.setText("");
        errorText.setText(R.string.qobuz_login_failed);
    }
}
