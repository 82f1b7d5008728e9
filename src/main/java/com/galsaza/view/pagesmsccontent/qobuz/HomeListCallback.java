/*
 * Delivers one home list's answer, tagged by which, to the page's show. The answer is dropped when
 * the page is no longer attached, so a page already left is not touched.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.action.qobuz.ActionCallback;
import com.galsaza.model.qobuz.MediaItem;

import java.util.List;

/**
 * The answer for one list of the Qobuz home page; a failed list stays as it was.
 */
final class HomeListCallback implements ActionCallback
{
    final QobuzHomeFragment fragment;
    final int which;

    HomeListCallback(QobuzHomeFragment fragment, int which)
    {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public void onSuccess(List<MediaItem> items)
    {
        if (fragment.isAttached())
        {
            fragment.show(which, items);
        }
    }

    @Override
    public void onFailure()
    {
    }
}
