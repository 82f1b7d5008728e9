/*
 * Answers the speaker query. Success posts QobuzPageRunnable to the menu's handler with whether
 * result.p equals "1"; failure ends the wait and shows a toast on the calling thread.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.DlnaServiceCallback;

/**
 * The Qobuz account of the active speaker, asked for by the menu's Qobuz entry: a speaker that
 * keeps a signed-in account (p "1") opens the Qobuz home page, any other the sign-in page; no
 * answer tells the user that the speaker did not answer.
 */
final class QobuzAccountCallback implements DlnaServiceCallback
{
    final MenuFragment fragment;
    final int index;

    QobuzAccountCallback(MenuFragment fragment, int index)
    {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onSuccess(org.teleal.cling.support.c.a.a.d.b result)
    {
        // The answer comes on the speaker's thread; the page is made on the menu's.
        if (fragment.handler != null)
        {
            // A null result counts as not signed in. With no handler the answer is dropped and no
            // page opens.
            fragment.handler.post(new QobuzPageRunnable(fragment, index, result != null && "1".equals(result.p)));
        }
    }

    @Override
    public void onFailure()
    {
        MenuPageOpener.finishWaiting(fragment);
        // The toast is skipped once the fragment has no activity, but the wait has already ended.
        if (fragment.getActivity() != null)
        {
            WAApplication.instance.showToast(fragment.getActivity(), WAApplication.instance.getString(R.string.connection_failed));
        }
    }
}
