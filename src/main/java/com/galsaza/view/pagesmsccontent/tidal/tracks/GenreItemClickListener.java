/*
 * Opens the detail screen for a tapped genre. The position indexes the fragment's genres list,
 * that genre is given to a new GenreDetailFragment, and FragmentNavigator shows it in the vfrag
 * container.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import com.galsaza.OPURES.R;
import com.galsaza.b.tidal.OnSectionSelectedListener;
import com.galsaza.model.tidal.ArtistQuery;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class GenreItemClickListener implements OnSectionSelectedListener {
    final GenresFragment fragment;

    GenreItemClickListener(GenresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSectionItemSelected(int position, String id) {
        GenreDetailFragment detailFrag = new GenreDetailFragment();
        // The position must be within genres, or get throws IndexOutOfBoundsException.
        detailFrag.setGenre(this.fragment.genres.get(position));
        FragmentNavigator.showFragment(this.fragment.getActivity(), R.id.vfrag, detailFrag, true);
        this.fragment.getActivity();
    }
}
