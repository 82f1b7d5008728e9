/*
 * Adds nothing to StationListHost beyond a public constructor, since StationListHost's own
 * constructor is package-private.
 */
package com.galsaza.iheart;

import android.support.v4.app.Fragment;

/**
 * The grid of one iHeartRadio playlist's tracks.
 */
public final class PlaylistTracksAdapter extends StationListHost {

    public PlaylistTracksAdapter(Fragment fragment) {
        super(fragment);
    }
}
