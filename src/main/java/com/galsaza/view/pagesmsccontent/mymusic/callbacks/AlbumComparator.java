/*
 * Orders tracks by album name for the album tab, comparing pinyin spellings without regard to
 * case. It reads the shared MusicSearchFragment.pinyinCache, which loadSpecialResults fills just
 * before it sorts; the stored owner is not used in the comparison.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import com.galsaza.model.MusicTrack2;
import com.galsaza.utils.pinyin.PinyinUtil;

import java.util.Comparator;

final class AlbumComparator implements Comparator {
    final com.galsaza.view.pagesmsccontent.BaseMusicFragment owner;

    AlbumComparator(com.galsaza.view.pagesmsccontent.BaseMusicFragment owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object a, Object b) {
        MusicTrack2 track1 = (MusicTrack2) a;
        MusicTrack2 track2 = (MusicTrack2) b;
        String key1 = MusicSearchFragment.pinyinCache.get(track1.album);
        String key2 = MusicSearchFragment.pinyinCache.get(track2.album);
        int result;
        // The cached keys are used only when both albums have one; otherwise both names are
        // converted again with PinyinUtil.toPinyin.
        if (key1 != null && key2 != null) {
            result = key1.compareToIgnoreCase(key2);
        } else {
            result = PinyinUtil.toPinyin(track1.album, "").compareToIgnoreCase(PinyinUtil.toPinyin(track2.album, ""));
        }
        return result;
    }
}
