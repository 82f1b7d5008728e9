/*
 * Loads the next page of the fragment's track list; onResume installs it as the list's refresh
 * listener for types 0 and 2 only.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class RefreshListener
    implements com.pulltorefresh.library.view.t
{

    RefreshListener(RhapsodyFragment2 rhapsodyfragment2)
    {
        fragment = rhapsodyfragment2;
    }

    @Override
    public final void a()
    {
        if(fragment.tracks != null && fragment.tracks.size() != 0)
        {
            if(fragment.type == 0)
            {
                fragment.loadingMore = true;
                // The offset is 100 per page, so with page at 2 the request starts at 200.
                int i = 100 * fragment.page;
                fragment.loadFavoriteTracks(i, false);
            } else
            if(fragment.type == 2)
            {
                fragment.loadingMore = true;
                int j = 100 * fragment.page;
                fragment.loadTracks(j, false);
            }
        } else
        {
            fragment.ptrListView.onRefreshComplete();
        }
    }

    final RhapsodyFragment2 fragment;
}
