/*
 * Click handler for the genres screen header. The back button pops the activity's fragment back
 * stack. moreButton, which initViews gives the search icon, opens a TidalSearchFragment in the
 * vfrag container. A click from any other view is ignored.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.search.TidalSearchFragment;

final class GenresClickListener implements View.OnClickListener {
    final GenresFragment fragment;

    @Override
    public final void onClick(View v) {
        if (v == this.fragment.backButton) {
            FragmentActivity frgActivity = this.fragment.getActivity();
            // Skipped once the fragment is detached and getActivity returns null. A missing
            // fragment manager is skipped the same way.
            if (frgActivity != null) {
                FragmentManager fragmentManager = frgActivity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                }
            }
        } else if (v == this.fragment.moreButton) {
            TidalSearchFragment searchFragment = new TidalSearchFragment();
            FragmentNavigator.showFragment(this.fragment.getActivity(), R.id.vfrag, searchFragment, true);
            this.fragment.getActivity();
        }
    }

    GenresClickListener(GenresFragment fragment) {
        this.fragment = fragment;
    }
}
