/*
 * Answers in two steps: first the speaker's account query, then, when that query reports p "1", a
 * user-info request to RhapsodyService with this same object as listener. Only the second step can
 * produce an account. Every other path posts RhapsodyPageRunnable with null, which opens the
 * sign-in page.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.OPURES.R;
import com.galsaza.action.music.RhapsodyService;
import com.galsaza.action.rhapsody.UserInfoListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.AccountInfo;
import com.galsaza.service.DlnaServiceCallback;

/**
 * The Rhapsody (Napster) account of the active speaker, asked for by the menu's Rhapsody entry: a
 * speaker that keeps a signed-in account (p "1") has it signed in with the service and opens the
 * Rhapsody home page, any other the sign-in page; no answer tells the user that the speaker did
 * not answer.
 */
final class RhapsodyAccountCallback implements DlnaServiceCallback, UserInfoListener
{
    final MenuFragment fragment;
    final int index;

    RhapsodyAccountCallback(MenuFragment fragment, int index)
    {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onSuccess(org.teleal.cling.support.c.a.a.d.b result)
    {
        // A null result, or any p other than "1", skips the service call and goes straight to the
        // sign-in page.
        if (result != null && "1".equals(result.p))
        {
            RhapsodyService.getInstance().getUserInfo("Rhapsody", this);
        }
        else if (fragment.handler != null)
        {
            fragment.handler.post(new RhapsodyPageRunnable(fragment, index, null));
        }
    }

    /** The speaker's account, signed in with the service (status Auto_Define), or not. */
    @Override
    public void onSuccess(AccountInfo info)
    {
        // Without a handler the account is dropped and no page opens.
        if (fragment.handler != null)
        {
            // Any status other than Auto_Define passes null, so the sign-in page opens.
            fragment.handler.post(new RhapsodyPageRunnable(fragment, index,
                    "Auto_Define".equals(info.status) ? info : null));
        }
    }

    @Override
    public void onFailure()
    {
        MenuPageOpener.finishWaiting(fragment);
        if (fragment.getActivity() != null)
        {
            WAApplication.instance.showToast(fragment.getActivity(), WAApplication.instance.getString(R.string.connection_failed));
        }
    }
}
