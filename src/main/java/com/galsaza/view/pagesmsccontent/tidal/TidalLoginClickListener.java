/*
 * Handles the login form's buttons. Back clears focus, empties both fields and resets the inputs;
 * the more button does nothing. Confirm checks both fields and, when both are filled, encodes the
 * password and calls requestLogin.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class TidalLoginClickListener implements View.OnClickListener
{
    final TidalLoginFragment fragment;

    TidalLoginClickListener(TidalLoginFragment paramTidalLoginFragment)
    {
        this.fragment = paramTidalLoginFragment;
    }

    @Override
    public final void onClick(View paramView)
    {
        String str1;
        String str2;
        if (paramView == this.fragment.backButton)
        {
            this.fragment.rootView.clearFocus();
            TidalLoginFragment.clearText(this.fragment.userNameField);
            TidalLoginFragment.clearText(this.fragment.passwordField);
            TidalLoginFragment.resetInputs(this.fragment);
            return;
        }
        if (paramView == this.fragment.moreButton)
            return;
        if (paramView == this.fragment.confirmButton)
        {
            str1 = this.fragment.userNameField.getText().toString();
            str2 = this.fragment.passwordField.getText().toString();
            // A user name of only spaces counts as empty. The password is not trimmed, so a single
            // space passes.
            if ((str1 == null) || (str1.trim().length() <= 0))
            {
                WAApplication.instance.showMessage(this.fragment.getActivity(), WAApplication.instance.getResources().getString(R.string.txt_msg_douban_err_imput_name));
                return;
            }
        }
        else
        {
            return;
        }
        // Reached only for the confirm button with a non-blank name, because every other path has
        // returned.
        if ((str2 == null) || (str2.length() <= 0))
        {
            WAApplication.instance.showMessage(this.fragment.getActivity(), WAApplication.instance.getResources().getString(R.string.txt_msg_douban_err_imput_pwd));
            return;
        }
        // requestLogin sends this encoded form, while TidalLoginCallback later stores the typed
        // text from the field.
        str2 = TidalLoginFragment.encodePassword(str2);
        TidalLoginFragment.requestLogin(this.fragment, str1, str2);
    }
}
