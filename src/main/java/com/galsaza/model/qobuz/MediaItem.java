package com.galsaza.model.qobuz;

import com.galsaza.OPURES.R;

import java.io.Serializable;

/**
 * An item of the Qobuz catalogue as the pages list it (album, track, artist, playlist, genre); the
 * answers of QobuzActions are lists of these.
 */
public class MediaItem implements Serializable
{
    /** The cover shown while an item's cover loads, or when it has none. */
    public static int defaultCover = R.drawable.global_images;
    /** The same cover, under the name the playlist and search lists use. */
    public static int PLACEHOLDER = defaultCover;

    /** The item's id in the catalogue. */
    public String id = "";
}
