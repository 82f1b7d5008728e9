/*
 * Both outcomes go through tell, which ends the menu's wait and shows one toast. Both handlers are
 * final, so subclasses only choose the service.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.DlnaServiceCallback;

/**
 * The account answer of a menu entry whose service has no pages in the app (Pandora): the waiting
 * dialog goes and the user is told that the service is not available, or that the speaker did not
 * answer.
 */
abstract class UnbuiltAreaCallback implements DlnaServiceCallback
{
    final MenuFragment fragment;

    UnbuiltAreaCallback(MenuFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure()
    {
        tell(R.string.connection_failed);
    }

    @Override
    public final void onSuccess(org.teleal.cling.support.c.a.a.d.b result)
    {
        // The result is ignored: any answer, signed in or not, gets the coming-soon text.
        tell(R.string.title_coming_soon_disabled);
    }

    private void tell(int messageId)
    {
        MenuPageOpener.finishWaiting(fragment);
        // No toast appears once the fragment is detached, but the wait still ends.
        if (fragment.getActivity() != null)
        {
            WAApplication.instance.showToast(fragment.getActivity(), WAApplication.instance.getString(messageId));
        }
    }
}
