/*
 * Sorts MediaItem entries by title with compareToIgnoreCase, so "rock" and "Rock" tie. A null
 * title throws NullPointerException.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.model.tidal.MediaItem;

import java.util.Comparator;

/**
 * Orders TIDAL playlists by title, ignoring case.
 */
final class PlaylistTitleComparator implements Comparator<MediaItem>
{
    @Override
    public final int compare(MediaItem a, MediaItem b)
    {
        return a.title.compareToIgnoreCase(b.title);
    }
}
