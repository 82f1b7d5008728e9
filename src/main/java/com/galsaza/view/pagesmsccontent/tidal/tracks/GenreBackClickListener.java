/*
 * Pops the activity's fragment back stack once; getActivity() is called without a check, so the
 * page must still be attached when clicked.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import android.view.View;

/**
 * Back on a genre's page: the page before it returns.
 */
final class GenreBackClickListener implements View.OnClickListener
{
    final GenreDetailFragment fragment;

    GenreBackClickListener(GenreDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        this.fragment.getActivity().getSupportFragmentManager().popBackStack();
    }
}
