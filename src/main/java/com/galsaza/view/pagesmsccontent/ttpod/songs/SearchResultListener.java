/*
 * Opens the per-song more menu from an adapter callback. The chosen list and position are handed
 * to the fragment and the delete entry is hidden. After prepareMoreMenu, the preset and queue
 * entries are shown and the menu is anchored to the list view.
 */
package com.galsaza.view.pagesmsccontent.ttpod.songs;

import com.galsaza.adapter.SongMoreListener;
import com.galsaza.model.MusicTrack2;

import java.util.List;

final class SearchResultListener implements SongMoreListener {
    final TtpodSongListFragment fragment;

    SearchResultListener(TtpodSongListFragment ttpodSongListFragment) {
        this.fragment = ttpodSongListFragment;
    }

    @Override
    public final void onSongMore(int position, List<MusicTrack2> songs) {
        this.fragment.setMoreSongs(songs, position);
        this.fragment.setDeleteVisible(false);
        this.fragment.prepareMoreMenu();
        this.fragment.setPresetVisible(true);
        this.fragment.setQueueVisible(true);
        this.fragment.showMoreMenu(this.fragment.listView);
    }
}
