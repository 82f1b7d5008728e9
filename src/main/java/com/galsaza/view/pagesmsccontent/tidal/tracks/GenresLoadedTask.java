/*
 * Puts the genres into the genres page's sectioned adapter as one section labelled "genres" and
 * toggles the no-genres view by whether the list is empty.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.ArtistQuery;
import com.galsaza.model.tidal.PlaylistCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the genres as one "genres" section of the page, ending the wait and its timeout.
 */
final class GenresLoadedTask implements Runnable {
    final GenresFragment fragment;
    final List<ArtistQuery> genres;

    GenresLoadedTask(GenresFragment fragment, List<ArtistQuery> genres) {
        this.fragment = fragment;
        this.genres = genres;
    }

    @Override
    public final void run() {
        // Clearing the handler first keeps a post queued earlier, such as GenresTimeoutTask, from
        // overriding what this shows.
        this.fragment.handler.removeCallbacksAndMessages(null);
        WAApplication.instance.showLoading(this.fragment.getActivity(), false, null);
        // The list is kept on the fragment as given, and its items are also added to the new
        // section.
        this.fragment.genres = this.genres;
        PlaylistCategory section = new PlaylistCategory();
        section.label = "genres";
        section.items.addAll(this.genres);
        List<PlaylistCategory> sections = new ArrayList<PlaylistCategory>();
        sections.add(section);
        this.fragment.genresAdapter.setSections(sections);
        this.fragment.genresAdapter.notifyDataSetChanged();
        // An empty list still yields one empty section: 0 genres show the no-genres view over it,
        // while 5 genres hide that view.
        if (this.genres.isEmpty()) {
            GenresFragment.showNoGenres(this.fragment);
        } else {
            GenresFragment.hideNoGenres(this.fragment);
        }
    }
}
