/*
 * Holds the one MusicDataHelper instance that the music screens use for sort strings.
 */
package com.galsaza.view.pagesmsccontent.mymusic.data;

/**
 * The MusicDataHelper that the music screens share.
 */
public final class MusicDataManager extends MusicDataHelper {
    /**
     * Created eagerly when the class loads, and the private constructor keeps this the only
     * instance.
     */
    private static final MusicDataManager instance = new MusicDataManager();

    private MusicDataManager() {
    }

    public static MusicDataManager getInstance() {
        return instance;
    }

    /**
     * The pinyin sort string of a name, as getSortString.
     */
    public String toPinyin(String name) {
        return getSortString(name);
    }
}
