/*
 * Opens the options menu for a song on the singer page. It records the list and position on the
 * fragment, sets which options apply, and shows the menu anchored on the pull list.
 */
package com.galsaza.view.pagesmsccontent.singer;

import com.galsaza.adapter.SongMoreListener;
import com.galsaza.model.MusicTrack2;

import java.util.List;

/**
 * A song's more button on the singer's page: opens the song's options menu (its album, not its
 * artist, whose page this is).
 */
final class AdapterSongMenuListener implements SongMoreListener {
    final SingerSongsFragment fragment;

    AdapterSongMenuListener(SingerSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSongMore(int position, List<MusicTrack2> songs) {
        fragment.setMoreTracks(songs, position);
        fragment.setShowFavoriteOption(false);
        fragment.prepareMoreMenu();
        fragment.setShowArtistOption(false);
        fragment.setShowAlbumOption(true);
        // The menu is shown only after all three option flags and prepareMoreMenu have run.
        fragment.showMoreMenu(fragment.pullList);
    }
}
