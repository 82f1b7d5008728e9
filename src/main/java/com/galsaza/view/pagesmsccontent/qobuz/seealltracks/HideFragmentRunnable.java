/*
 * Redraws every row of the search's track list when the page returns to view; it does nothing
 * while the adapter has not been created.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seealltracks;

/**
 * Redraws the search's track list when the page comes back into view.
 */
final class HideFragmentRunnable implements Runnable
{
    final SeeAllTracksFragment fragment;

    HideFragmentRunnable(SeeAllTracksFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        if (fragment.adapter != null)
        {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
