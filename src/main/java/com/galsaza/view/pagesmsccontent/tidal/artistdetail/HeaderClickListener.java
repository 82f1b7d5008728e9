/*
 * Routes taps on the header of an album or playlist page to one action each by comparing the
 * tapped view with the fragment's own button fields. A view that matches none of them is ignored.
 * Each branch either navigates or hands off to a static helper of the fragment, so the listener
 * keeps no state of its own.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.search.TidalSearchFragment;

/**
 * The buttons of an album's or playlist's page: back, search, play or pause, preset, favourite.
 */
final class HeaderClickListener implements View.OnClickListener
{
    final TidalTracksDetailFragment fragment;

    HeaderClickListener(TidalTracksDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        if (v == fragment.backButton)
        {
            fragment.getActivity().getSupportFragmentManager().popBackStack();
        }
        else if (v == fragment.moreImage)
        {
            FragmentNavigator.showFragment(fragment.getActivity(), R.id.vfrag, new TidalSearchFragment(), true);
        }
        else if (v == fragment.playButton)
        {
            TidalTracksDetailFragment.togglePlay(fragment);
        }
        else if (v == fragment.presetButton)
        {
            TidalTracksDetailFragment.presetTracks(fragment);
        }
        else if (v == fragment.heartButton)
        {
            // The fragment's favorited flag picks the direction: true removes and false adds. The
            // heart therefore acts as a toggle only while that flag follows the server's answers.
            if (fragment.favorited)
            {
                TidalTracksDetailFragment.removeFavorite(fragment);
            }
            else
            {
                TidalTracksDetailFragment.addFavorite(fragment);
            }
        }
    }
}
