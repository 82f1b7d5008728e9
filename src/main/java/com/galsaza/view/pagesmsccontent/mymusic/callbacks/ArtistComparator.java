/*
 * Compares tracks by the sort key of their artist, preferring keys already kept in
 * LocalFolderDetailFragment's static name cache.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import com.galsaza.model.MusicTrack2;
import com.galsaza.utils.pinyin.PinyinUtil;

import java.util.Comparator;

/**
 * Orders the singers tab of the phone music page by the pinyin of the artist, ignoring case, from
 * the page's name cache when both names are in it.
 */
final class ArtistComparator implements Comparator<MusicTrack2> {
    final LocalFolderDetailFragment fragment;

    ArtistComparator(LocalFolderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int compare(MusicTrack2 track1, MusicTrack2 track2) {
        // Both lookups use the static cache shared by every instance of the page, keyed by the raw
        // artist name.
        String key1 = LocalFolderDetailFragment.displayNameCache.get(track1.artist);
        String key2 = LocalFolderDetailFragment.displayNameCache.get(track2.artist);
        // Both keys are rebuilt when either one is missing, so the two sides always come from the
        // same source; for example, if only track1's artist is cached, both artists are converted
        // again with PinyinUtil.
        if (key1 == null || key2 == null) {
            key1 = PinyinUtil.toPinyin(track1.artist, "");
            key2 = PinyinUtil.toPinyin(track2.artist, "");
        }
        // Case is ignored, so "abc" and "ABC" count as equal and keep their relative order in a
        // stable sort.
        return key1.compareToIgnoreCase(key2);
    }
}
