/*
 * Holds the genre page for GenresLoadTask, which GenreAlbumsCallback posts after the albums
 * arrive.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

/**
 * The genre page whose loading GenresLoadTask ends.
 */
final class GenresHost {
    final GenreDetailFragment fragment;

    GenresHost(GenreDetailFragment fragment) {
        this.fragment = fragment;
    }
}
