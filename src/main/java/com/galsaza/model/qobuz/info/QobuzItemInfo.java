/*
 * Reuses every album field and adds the playlist id, which defaults to an empty string.
 */
package com.galsaza.model.qobuz.info;

import com.galsaza.model.qobuz.content.QobuzAlbum;

/**
 * The item that a playlist's track options act on: its artist and title, and the playlist it
 * comes from.
 */
public class QobuzItemInfo extends QobuzAlbum
{
    public String playlistId = "";
}
