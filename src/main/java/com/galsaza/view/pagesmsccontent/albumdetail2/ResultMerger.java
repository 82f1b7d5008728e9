/*
 * Merges a loaded page into AlbumDetailFragment's pendingList and, when the currentSongSet flag is
 * up, also starts playback of the whole accumulated list. New songs are stamped with the album
 * cover and title, the page is appended, and an UpdateListTask is then posted with the full list.
 * An empty or null page instead calls showEmptyIfNoSongs and clears hasMore.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import com.galsaza.model.MusicTrack2;
import com.galsaza.model.radio.SongConverter;
import com.galsaza.model.radio.SongItem;
import com.galsaza.model.radio.album.AlbumInfo;
import com.galsaza.service.PlaybackService;

import java.util.ArrayList;
import java.util.List;

final class ResultMerger implements Runnable
{
    final AlbumLoadCallback callback;
    final List items;

    ResultMerger(AlbumLoadCallback callback, List items)
    {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final void run()
    {
        if ((items != null) && (items.size() > 0))
        {
            callback.fragment.hasMore = true;
            int count = items.size();
            for (int index = 0; index < count; index++)
            {
                SongItem songItem = (SongItem)items.get(index);
                songItem.coverUrl = callback.fragment.albumInfo.coverUrl;
                songItem.album = ((AlbumInfo)callback.fragment.albumInfo).title;
                songItem.artist = ((AlbumInfo)callback.fragment.albumInfo).title;
                songItem.creator = ((AlbumInfo)callback.fragment.albumInfo).title;
            }
            if (callback.fragment.pendingList == null)
                callback.fragment.pendingList = items;
            else
                callback.fragment.pendingList.addAll(items);
            // Queue the whole list for playback when requested
            if (callback.fragment.currentSongSet)
            {
                callback.fragment.showPlayLoading();
                AlbumDetailFragment.clearCurrentSongSet(callback.fragment);
                // When isCurrentSongMissing reports true, the current song is inserted at position
                // 0, so 5 pending songs become 6 tracks and playback starts with that current
                // song.
                if (callback.fragment.isCurrentSongMissing(callback.fragment.pendingList))
                    callback.fragment.pendingList.add(0, callback.fragment.currentSong);
                int total = callback.fragment.pendingList.size();
                List<MusicTrack2> tracks = new ArrayList<>();
                // Tracks are built from all of pendingList, not just this page, so the queue
                // covers every page loaded so far; null entries are skipped, which moves later
                // songs up one position.
                for (int index = 0; index < total; index++)
                {
                    SongItem pendingItem = (SongItem)callback.fragment.pendingList.get(index);
                    if (pendingItem != null)
                    {
                        MusicTrack2 track = SongConverter.toTrack((SongConverter)pendingItem);
                        track.coverUrl = callback.fragment.albumInfo.coverUrl;
                        track.album = ((AlbumInfo)callback.fragment.albumInfo).title;
                        track.artist = ((AlbumInfo)callback.fragment.albumInfo).title;
                        track.creator = ((AlbumInfo)callback.fragment.albumInfo).title;
                        tracks.add(track);
                    }
                }
                // The request fields are filled with fixed values before PlaybackService.playList
                // is called with the tracks and start index 0.
                org.teleal.cling.support.c.a.a.d.a_2 playRequest = new org.teleal.cling.support.c.a.a.d.a_2();
                playRequest.b = "Qingtingfm";
                playRequest.c = "Qingtingfm";
                playRequest.d = "";
                playRequest.j = false;
                PlaybackService.playList(playRequest, tracks, 0);
            }
            AlbumDetailFragment fragment = callback.fragment;
            List list = callback.fragment.pendingList;
            if (fragment.handler != null)
                fragment.handler.post(new UpdateListTask(fragment, list));
            return;
        }
        AlbumDetailFragment.showEmptyIfNoSongs(callback.fragment);
        callback.fragment.hasMore = false;
    }
}
