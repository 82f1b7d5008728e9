/*
 * Forwards a PageLoader to MediaLibrary.loadPage and returns its collection unchanged.
 */
package org.almenex.store;

import com.galsaza.model.MusicTrack2;

import java.util.Collection;

import org.almenex.MediaLibrary;
import org.almenex.PageLoader;

/**
 * Loads one page of the phone's music for a list, as MediaLibrary.loadPage does.
 */
public final class TrackStore {
    private TrackStore() {
    }

    public static Collection<MusicTrack2> loadPage(PageLoader loader) {
        return MediaLibrary.loadPage(loader);
    }
}
