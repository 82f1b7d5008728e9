/*
 * Handles the list page's two header buttons by comparing the tapped view with the fragment's
 * fields. Back pops the activity's fragment back stack, and the more button opens a new search
 * page in the R.id.vfrag container. Taps on any other view do nothing.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.search.TidalSearchFragment;

/**
 * Back and search on a list page.
 */
final class WhatsNewMenuClickListener implements View.OnClickListener {
    final WhatsNewFragment fragment;

    WhatsNewMenuClickListener(WhatsNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (v == fragment.backButton) {
            fragment.getActivity().getSupportFragmentManager().popBackStack();
        } else if (v == fragment.moreButton) {
            FragmentNavigator.showFragment(fragment.getActivity(), R.id.vfrag, new TidalSearchFragment(), true);
        }
    }
}
