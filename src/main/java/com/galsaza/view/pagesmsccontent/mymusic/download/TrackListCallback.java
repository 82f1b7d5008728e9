/*
 * Builds the album page's next song list from a browse answer and hands it to the page through
 * postTracks, on success and on failure alike.
 */
package com.galsaza.view.pagesmsccontent.mymusic.download;

import com.galsaza.model.MusicTrack2;
import com.galsaza.model.sorting.RawTrack;
import com.galsaza.service.BrowseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the album's files on the USB disk: its tracks join the page's list, and the album's
 * size is kept (offset).
 */
final class TrackListCallback implements BrowseCallback {
    final DownloadFinishedFragment fragment;

    TrackListCallback(DownloadFinishedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(List<RawTrack> items, int totalSize) {
        // Starts from a copy of the shown songs, so earlier pages stay and fragment.songs is
        // untouched until the page swaps the new list in. For example, 20 shown songs plus 10
        // items, one of which converts to null, give 29.
        List<MusicTrack2> tracks = new ArrayList<MusicTrack2>(fragment.songs);
        for (RawTrack item : items) {
            MusicTrack2 track = DownloadFinishedFragment.convertToTrack(item);
            if (track != null) {
                tracks.add(track);
            }
        }
        fragment.offset = totalSize;
        fragment.page++;
        fragment.postTracks(tracks);
    }

    @Override
    public final void onFailure() {
        // Reposting the same songs still ends the page's pull and loading state, and page stays as
        // it was.
        fragment.postTracks(fragment.songs);
    }
}
