/*
 * Maps a name to the string that lists sort by: its pinyin, cached in DisplayNameCache, or the
 * name itself when no pinyin comes back.
 */
package com.galsaza.view.pagesmsccontent.mymusic.data;

import com.galsaza.cache.DisplayNameCache;
import com.galsaza.utils.pinyin.PinyinUtil;

/**
 * Turns the names of the phone's music (titles, artists, albums) into the pinyin strings that the
 * music lists sort by and index under; conversions are kept in DisplayNameCache.
 */
public class MusicDataHelper {

    /**
     * The sort string of a name: its pinyin, or the name itself when it has none; "#" for an empty
     * name, so that it is indexed under "#".
     */
    public String getSortString(String name) {
        // Null and empty names both sort as "#", so they never reach the cache or the converter.
        if (name == null || name.length() == 0) {
            return "#";
        }
        // A cached conversion is reused, so each distinct name goes through PinyinUtil at most
        // once while it stays cached.
        String sort = DisplayNameCache.get(name);
        if (sort == null) {
            sort = PinyinUtil.toPinyin(name, "");
            // Only a non-empty result is cached, so a name that gives no pinyin is converted again
            // on every call.
            if (sort != null && sort.length() > 0) {
                DisplayNameCache.put(name, sort);
            }
        }
        // When the conversion gives null or "", the original name becomes its own sort string.
        return sort == null || sort.length() == 0 ? name : sort;
    }
}
