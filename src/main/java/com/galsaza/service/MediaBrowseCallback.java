/*
 * Converts a BrowseQueue reply into DownloadedTrack entries plus a total for a BrowseCallback; a
 * failed request or an unparsable queue document reaches it as onFailure().
 */
package com.galsaza.service;

import com.galsaza.model.MusicTrack2;
import com.galsaza.model.sorting.DownloadedTrack;
import com.galsaza.model.sorting.RawTrack;
import com.galsaza.service.callback.ServiceCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.teleal.cling.support.c.a.a.a.c;

/**
 * Answer of BrowseQueue for a local:// media address, as the entries of a BrowseCallback: the
 * speaker lists the folder's page as a queue document, and the folder's size as Total.
 */
final class MediaBrowseCallback implements ServiceCallback {
    final BrowseCallback callback;

    MediaBrowseCallback(BrowseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Map result) {
        Object xml = result == null ? null : result.get("QueueContext");
        c page;
        try {
            // A missing QueueContext is parsed as an empty string, and a parse exception fails the
            // browse.
            page = c.parse(xml == null ? "" : xml.toString());
        } catch (Exception e) {
            callback.onFailure();
            return;
        }
        List<RawTrack> tracks = new ArrayList<RawTrack>();
        for (MusicTrack2 track : page.a) {
            DownloadedTrack entry = new DownloadedTrack();
            // The track id is parsed as an integer and used for both id and index; playUri fills
            // both playUri and path.
            entry.id = Integer.parseInt(track.id);
            entry.title = track.title;
            entry.artist = track.artist;
            entry.album = track.album;
            entry.playUri = track.playUri;
            entry.index = entry.id;
            entry.path = track.playUri;
            entry.duration = track.duration;
            tracks.add(entry);
        }
        Object total = result.get("Total");
        // Total is trimmed and parsed; without it the count of this page is used, so a page of 25
        // entries reports 25.
        callback.onSuccess(tracks, total == null ? tracks.size() : Integer.parseInt(total.toString().trim()));
    }

    @Override
    public void onFailure(Throwable error) {
        callback.onFailure();
    }
}
