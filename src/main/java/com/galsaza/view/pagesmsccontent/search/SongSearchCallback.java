/*
 * Receives the outcome of a song search and hands it to the search page. Every path, whether
 * error, plain result or paged result, ends in onResult. onResult hides the loading indicator and
 * posts the tracks to the fragment's handler, so SongListRunnable shows them on that handler's
 * thread.
 */
package com.galsaza.view.pagesmsccontent.search;

import com.galsaza.action.ListResultListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;

import java.util.ArrayList;
import java.util.List;

/**
 * The songs that the search page's keyword found, or the failure (shown as no result).
 */
final class SongSearchCallback implements ListResultListener
{
    final SearchFragment fragment;

    SongSearchCallback(SearchFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onError()
    {
        // An error becomes an empty list, so the page follows the same path as a search that found
        // nothing.
        onResult(new ArrayList<MusicTrack2>());
    }

    @Override
    public void onResult(List<MusicTrack2> results)
    {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        fragment.handler.post(new SongListRunnable(fragment, results));
    }

    @Override
    public void onPagedResult(List<MusicTrack2> results, int pageCount)
    {
        // The page count is dropped; only this page's tracks reach the page.
        onResult(results);
    }
}
