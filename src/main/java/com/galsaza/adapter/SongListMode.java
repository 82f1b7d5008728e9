/*
 * Constants for SongListAdapter2's row layout; FAVORITES and FOLDER are only aliases of the two
 * modes.
 */
package com.galsaza.adapter;

/**
 * Row layouts of SongListAdapter2: a list with covers, a list with durations (the grid-style
 * rows), or plain rows; favourites show as the cover list and a folder as the duration list.
 */
public final class SongListMode {
    public static final int MODE_LIST = 0;
    public static final int MODE_GRID = 1;
    /**
     * Equal values, so code that compares the mode cannot tell FAVORITES from MODE_LIST.
     */
    public static final int FAVORITES = MODE_LIST;
    public static final int FOLDER = MODE_GRID;

    private SongListMode() {
    }
}
