/*
 * Changes the given track in place and returns nothing; the art URI is filled only from
 * AlbumArtLoader's cache, with no request made.
 */
package com.galsaza.action;

import android.text.TextUtils;

import com.galsaza.action.albumart.AlbumArtLoader;
import com.galsaza.model.MusicTrack2;

/**
 * Completes the album that plays before its art is shown: a track that came without an art URL
 * takes the one found for it before, if any.
 */
public final class AlbumInfoAction {

    private AlbumInfoAction() {
    }

    public static void update(MusicTrack2 albumInfo) {
        // A null track, or one that already has an art URI, is left untouched; isEmpty treats null
        // like an empty string.
        if (albumInfo != null && TextUtils.isEmpty(albumInfo.albumArtUri)) {
            String cached = AlbumArtLoader.getCachedUrl(albumInfo);
            // A cache miss leaves the URI empty.
            if (!TextUtils.isEmpty(cached)) {
                albumInfo.albumArtUri = cached;
            }
        }
    }
}
