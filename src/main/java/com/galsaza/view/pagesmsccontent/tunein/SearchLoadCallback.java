/*
 * Receives the track that ContentLoader resolves for a tapped search item. It labels the track as
 * TuneIn, plays it as a one-track list and opens the play panel.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import com.galsaza.action.tunein.ContentResultCallback;
import com.galsaza.action.tunein.content.MediaItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.service.PlaybackService;

import org.teleal.cling.support.c.a.a.d.a_2;

import java.util.ArrayList;
import java.util.List;

final class SearchLoadCallback implements ContentResultCallback {
    final TuneInSearchFragment fragment;
    final MediaItem section;

    SearchLoadCallback(TuneInSearchFragment fragment, MediaItem item) {
        this.fragment = fragment;
        this.section = item;
    }

    @Override
    public void onResult(String identifier, MusicTrack2 track) {
        // 播放网络歌曲

        List<MusicTrack2> list = new ArrayList<MusicTrack2>();
        // The track object is changed in place before it is queued.
        track.source = "TuneIn";
        // A blank title falls back to "TuneIn" for both title and album; a null title would
        // throw here.
        if (track.title.trim().length() == 0) {
            track.title = "TuneIn";
            track.album = "TuneIn";
        }
        // The list holds only this track, which is why playback starts at index 0.
        list.add(track);

        a_2 req = new a_2();
        req.b = track.url;
        req.c = "TuneIn";
        // Unlike the saved-station path, which passes an empty string here, this takes the URL of
        // the search item that was resolved.
        req.d = section.url;
        req.j = true;

        // 设置播放列表
        PlaybackService.play(req, list, 0);
        // 跳转到播放页
        TuneInSearchFragment.showPlayView(fragment);

        fragment.startTimeout();
    }

}
