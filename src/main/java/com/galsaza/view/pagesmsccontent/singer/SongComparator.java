/*
 * Compares two tracks by title with String.compareToIgnoreCase, so "abc" and "ABC" tie and "apple"
 * sorts before "Banana". A null title throws NullPointerException.
 */
package com.galsaza.view.pagesmsccontent.singer;

import com.galsaza.model.MusicTrack2;

import java.util.Comparator;

/**
 * Orders the singer's songs by title, ignoring case.
 */
final class SongComparator implements Comparator<MusicTrack2> {
    final SortedListUpdater updater;

    SongComparator(SortedListUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final int compare(MusicTrack2 a, MusicTrack2 b) {
        return a.title.compareToIgnoreCase(b.title);
    }
}
