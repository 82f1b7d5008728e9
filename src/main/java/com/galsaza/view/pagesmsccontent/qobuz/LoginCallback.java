/*
 * Finishes a Qobuz sign-in. Success stores the name and password entered when the sign-in was
 * asked as the active speaker's Qobuz account, then lets the page go on; failure lets the page
 * report it.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.action.qobuz.ActionCallback;
import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.service.SpeakerActions;

import java.util.List;

/**
 * The answer of Qobuz to a sign-in: signed in, the active speaker keeps the account (so that the
 * menu opens the home page next time) and the page goes on; a refusal is told on the page.
 */
final class LoginCallback implements ActionCallback
{
    final QobuzLoginFragment fragment;
    final String name;
    final String password;

    LoginCallback(QobuzLoginFragment fragment, String name, String password)
    {
        this.fragment = fragment;
        this.name = name;
        this.password = password;
    }

    @Override
    public void onSuccess(List<MediaItem> items)
    {
        SpeakerActions.setActiveAccount("Qobuz", name, password, null);
        fragment.onLoggedIn();
    }

    @Override
    public void onFailure()
    {
        fragment.onLoginFailed();
    }
}
