/*
 * Click handler for the TidalMyMusicFragment header that acts on which view was clicked. The back
 * button pops the fragment back stack, the search icon opens a TidalSearchFragment, the preset
 * button saves a preset and the play button plays or pauses. A click from any other view has no
 * effect.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.search.TidalSearchFragment;

final class WhatsNewClickListener implements View.OnClickListener {
    final TidalMyMusicFragment fragment;

    @Override
    public final void onClick(View v) {
        if (v == this.fragment.backButton) {
            FragmentActivity frgActivity = this.fragment.getActivity();
            // getActivity returns null once the fragment is detached, and the pop is skipped then.
            // A missing fragment manager is skipped the same way.
            if (frgActivity != null) {
                FragmentManager fragmentManager = frgActivity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                }
            }
        } else if (v == this.fragment.searchIcon) {
            TidalSearchFragment searchFragment = new TidalSearchFragment();
            FragmentNavigator.showFragment(this.fragment.getActivity(), R.id.vfrag, searchFragment, true);
            this.fragment.getActivity();
        } else if (v == this.fragment.heartButton) {
        } else {
            if (v == this.fragment.presetButton) {
                // The clicked view is passed on to saveAsPreset.
                TidalMyMusicFragment.saveAsPreset(this.fragment, v);
            } else if (v == this.fragment.playButton) {
                TidalMyMusicFragment.playOrPause(this.fragment);
            }
        }
    }

    WhatsNewClickListener(TidalMyMusicFragment fragment) {
        this.fragment = fragment;
    }
}
