/*
 * Holds only the two int constants, 1 and 2, as mode values; the private constructor prevents
 * instances.
 */
package com.galsaza.adapter;

/**
 * What a SongListAdapter2 row shows besides a plain track: an artist (name and its track count)
 * or an album (title and artist); both rows have no more button.
 */
public final class ItemMode {
    public static final int ssid = 1;
    public static final int owner = 2;

    private ItemMode() {
    }
}
