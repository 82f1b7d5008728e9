/*
 * Hands a set of track ids straight to MediaLibrary.loadTracksByIds, with no checks or changes of
 * its own.
 */
package org.a.a;

import java.util.Set;

import org.almenex.MediaLibrary;

/**
 * The phone's media server content under its obfuscated name: a(ids) loads the phone's tracks
 * with those ids ("42" for audio-item-42) into the server, so that stored links to them (recently
 * played, favourites) play again.
 */
public final class i {
    private i() {
    }

    public static void a(Set<String> ids) {
        MediaLibrary.loadTracksByIds(ids);
    }
}
