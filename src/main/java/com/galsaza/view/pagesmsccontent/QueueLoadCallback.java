/*
 * Handles the device queue listing that appendToQueue requests for a track. onLoaded refills the
 * fragment's queueTracks, then looks for the track. When the track is absent, it is appended to
 * "CurrentQueue" and AppendResultCallback reports. When it is present at position n, only that
 * entry is removed and CreateQueueCallback appends the track again afterwards. A load error posts
 * QueueLoadErrorRunnable to the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent;

import android.text.TextUtils;

import com.galsaza.model.MusicTrack2;
import com.galsaza.service.PlaybackService;
import com.galsaza.service.QueueCallback;

import org.teleal.cling.support.c.a.a.a.c;
import org.teleal.cling.support.c.a.a.d.a_2;

final class QueueLoadCallback implements QueueCallback {
    final MusicTrack2 track;

    QueueLoadCallback(SongOptionsFragment parent, MusicTrack2 track) {
        this.fragment = parent;
        this.track = track;
    }

    final SongOptionsFragment fragment;

    @Override
    public final void onError(Throwable e) {
        fragment.handler.post(new QueueLoadErrorRunnable(this));
    }

    @Override
    public final void onLoaded(c model) {
        if (fragment.queueTracks != null) {
            fragment.queueTracks.clear();
        }
        for (int i = 0; i < model.a.size(); i++) {
            MusicTrack2 curTrack = model.a.get(i);
            // Entries with both title and artist empty get "<unknown>" for both; an entry with
            // only one empty field is left as is.
            boolean mkShortcut = TextUtils.isEmpty(curTrack.title) && TextUtils.isEmpty(curTrack.artist);
            if (mkShortcut) {
                curTrack.title = "<unknown>";
                curTrack.artist = "<unknown>";
            }
            fragment.queueTracks.add(curTrack);
        }
        if (fragment.queueTracks != null) {
            // 1-based position of the track in the current queue
            int currentPlaying = 1;
            boolean playingInQueue = false;
            for (MusicTrack2 curTrack : fragment.queueTracks) {
                // A match needs equal id and album plus an equal artist or title. Example: same id
                // and album, different artist, same title counts as a match.
                if (curTrack.id.equals(track.id)
                        && curTrack.album.equals(track.album)
                        && (curTrack.artist.equals(track.artist)
                        || curTrack.title.equals(track.title))) {
                    playingInQueue = true;
                    break;
                }
                // Counts only the entries before the match, so a match at the third entry leaves
                // 3.
                ++currentPlaying;
            }
            if (!playingInQueue) {
                a_2 appendRequest = new a_2();
                appendRequest.b = "CurrentQueue";
                appendRequest.c = "";
                appendRequest.d = "";
                appendRequest.j = false;
                appendRequest.f = "2";
                PlaybackService.appendToQueue(appendRequest, track, new AppendResultCallback(this));
                return;
            }
            // Start and end are the same position, so exactly the one matching entry is removed
            // before the re-append.
            PlaybackService.removeFromQueue(currentPlaying, currentPlaying, new CreateQueueCallback(this));
        }
    }
}
