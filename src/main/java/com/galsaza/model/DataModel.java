/*
 * A single instance for the whole process, created eagerly, whose album art links sit in a
 * ConcurrentHashMap so that several threads can read and write them without extra locking.
 */
package com.galsaza.model;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared data of the song lists: the album art links found for tracks, by track key; a link to
 * the phone's own music holds "##" where the phone's address goes.
 */
public final class DataModel {
    private static final DataModel instance = new DataModel();

    public final ConcurrentHashMap<String, String> albumArtUrls = new ConcurrentHashMap<String, String>();

    private DataModel() {
    }

    public static DataModel getInstance() {
        return instance;
    }
}
