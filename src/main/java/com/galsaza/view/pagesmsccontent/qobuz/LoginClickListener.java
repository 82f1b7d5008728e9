/*
 * Calls the sign-in page's login on each tap, holding no state of its own.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.view.View;

/**
 * The sign-in button of the Qobuz sign-in page.
 */
final class LoginClickListener implements View.OnClickListener
{
    final QobuzLoginFragment fragment;

    LoginClickListener(QobuzLoginFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.login();
    }
}
