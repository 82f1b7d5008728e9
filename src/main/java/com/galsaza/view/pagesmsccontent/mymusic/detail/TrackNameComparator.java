/*
 * Orders MusicTrack2 items by the pinyin form of their titles, ignoring case;
 * LocalMusicFragment2.onTracksLoaded uses it to sort its list.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import com.galsaza.model.MusicTrack2;
import com.galsaza.utils.pinyin.PinyinUtil;

import java.util.Comparator;

final class TrackNameComparator implements Comparator {
    final LocalMusicFragment2 fragment;

    @Override
    public final int compare(Object obj1, Object obj2) {
        MusicTrack2 track1 = (MusicTrack2) obj1;
        MusicTrack2 track2 = (MusicTrack2) obj2;
        // pinyinCache is used only when both titles are cached. If either is missing, both titles
        // are converted with PinyinUtil on that comparison, so the two sides are always compared
        // in the same form.
        String translated1 = LocalMusicFragment2.pinyinCache.get(track1.title);
        String translated2 = LocalMusicFragment2.pinyinCache.get(track2.title);
        if (translated1 == null || translated2 == null)
            return PinyinUtil.toPinyin(track1.title, "").compareToIgnoreCase(PinyinUtil.toPinyin(track2.title, ""));
        else return translated1.compareToIgnoreCase(translated2);
    }

    TrackNameComparator(LocalMusicFragment2 parent) {
        fragment = parent;
    }
}
