/*
 * One shared Observable, made when the class loads; pages add and remove themselves as observers
 * through getInstance.
 */
package com.galsaza.model.music.status;

import java.util.Observable;

/**
 * App-wide notifier of changes to the music lists, observed by the content pages.
 */
public final class MusicStatusManager extends Observable {
    private static final MusicStatusManager instance = new MusicStatusManager();

    private MusicStatusManager() {
    }

    public static MusicStatusManager getInstance() {
        return instance;
    }
}
