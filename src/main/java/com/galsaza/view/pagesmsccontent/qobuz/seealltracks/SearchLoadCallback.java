/*
 * Receives the answer to a search of the Qobuz search page. Results go to showResults only while
 * the page is attached. A failure just hides the loading indicator.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seealltracks;

import com.galsaza.action.qobuz.ActionCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.qobuz.MediaItem;

import java.util.List;

/**
 * The answer to a search of the Qobuz search page.
 */
final class SearchLoadCallback implements ActionCallback
{
    final QobuzSearchFragment fragment;

    SearchLoadCallback(QobuzSearchFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<MediaItem> items)
    {
        // An answer for a page that is no longer attached is dropped, since showResults calls
        // getString and getActivity, which need an attached page.
        if (fragment.isAttached())
        {
            fragment.showResults(items);
        }
    }

    @Override
    public void onFailure()
    {
        // On failure only the loading indicator is hidden; the rows shown before stay on screen.
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
    }
}
