/*
 * Keeps one IHeartInfo per speaker uuid in a static map, held in memory only and guarded by the
 * class lock; the shared instance holds no state of its own.
 */
package com.galsaza.action.iheart;

import com.galsaza.model.iheart.IHeartInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The iHeartRadio sign-in (user, password, token) that each speaker holds, by speaker uuid, once
 * read from the speaker.
 */
public final class IHeartFavoriteStore {
    private static final IHeartFavoriteStore instance = new IHeartFavoriteStore();
    private static final Map<String, IHeartInfo> infos = new HashMap<String, IHeartInfo>();

    private IHeartFavoriteStore() {
    }

    public static IHeartFavoriteStore getInstance() {
        return instance;
    }

    public static synchronized IHeartInfo getFavoriteInfo(String deviceUuid) {
        return infos.get(deviceUuid);
    }

    public static synchronized void saveFavoriteInfo(IHeartInfo info, String deviceUuid) {
        // A null uuid is ignored; a null info is stored and reads back the same as an absent one.
        if (deviceUuid != null) {
            infos.put(deviceUuid, info);
        }
    }
}
