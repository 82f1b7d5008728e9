/*
 * Compares tracks by the sort key of their title, preferring keys kept in ArtistDetailsFragment's
 * static displayNames cache.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import com.galsaza.model.MusicTrack2;
import com.galsaza.utils.pinyin.PinyinUtil;

import java.util.Comparator;

/**
 * Orders the tracks of a details page by the pinyin of their titles, ignoring case, from the
 * page's name cache when both titles are in it.
 */
final class TrackTitleComparator implements Comparator<MusicTrack2> {
    final ArtistDetailsFragment fragment;

    TrackTitleComparator(ArtistDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int compare(MusicTrack2 track1, MusicTrack2 track2) {
        // The cache is static, so every details page shares the same title-to-key entries.
        String key1 = ArtistDetailsFragment.displayNames.get(track1.title);
        String key2 = ArtistDetailsFragment.displayNames.get(track2.title);
        // When either key is missing, both are rebuilt from the titles so that a cached key is
        // never compared with a freshly made one; for example, a cached "A" title against an
        // uncached one converts both.
        if (key1 == null || key2 == null) {
            key1 = PinyinUtil.toPinyin(track1.title, "");
            key2 = PinyinUtil.toPinyin(track2.title, "");
        }
        // Case is ignored, so keys that differ only in letter case compare as equal.
        return key1.compareToIgnoreCase(key2);
    }
}
