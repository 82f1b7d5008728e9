/*
 * Keeps one IheartProfile per speaker uuid in a static in-memory map under the class lock.
 * getInstance gives a shared instance, but all access goes through the static methods.
 */
package com.galsaza.action.iheart;

import com.galsaza.model.iheart.IheartProfile;

import java.util.HashMap;
import java.util.Map;

/**
 * The iHeartRadio profile (explicit content setting and the like) of the account that each
 * speaker is signed in with, by speaker uuid.
 */
public final class IheartProfileManager {
    private static final IheartProfileManager instance = new IheartProfileManager();
    private static final Map<String, IheartProfile> profiles = new HashMap<String, IheartProfile>();

    private IheartProfileManager() {
    }

    public static IheartProfileManager getInstance() {
        return instance;
    }

    public static synchronized IheartProfile getProfile(String deviceUuid) {
        return profiles.get(deviceUuid);
    }

    public static synchronized void setProfile(String deviceUuid, IheartProfile profile) {
        // A null uuid is ignored; a null profile is stored and reads back as absent.
        if (deviceUuid != null) {
            profiles.put(deviceUuid, profile);
        }
    }
}
