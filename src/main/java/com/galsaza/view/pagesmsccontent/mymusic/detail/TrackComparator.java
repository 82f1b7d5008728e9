/*
 * Compares tracks by the sort strings of their titles, taken from the shared MusicDataManager.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import com.galsaza.model.MusicTrack2;
import com.galsaza.view.pagesmsccontent.mymusic.data.MusicDataManager;

import java.util.Comparator;

/**
 * Orders the tracks of an artist or album page by the pinyin of their titles, ignoring case.
 */
final class TrackComparator implements Comparator<MusicTrack2> {

    /**
     * Neither constructor keeps its fragment, so the order depends only on the two titles.
     */
    TrackComparator(ArtistDetailFragment fragment) {
    }

    TrackComparator(ArtistDetailsFragment fragment) {
    }

    @Override
    public final int compare(MusicTrack2 o1, MusicTrack2 o2) {
        // getSortString turns a null or empty title into "#", so such tracks still get a key and
        // compare without a null.
        String key1 = MusicDataManager.getInstance().getSortString(o1.title);
        String key2 = MusicDataManager.getInstance().getSortString(o2.title);
        // Case is ignored, so keys that differ only in letter case are treated as equal.
        return key1.compareToIgnoreCase(key2);
    }
}
