/*
 * Opens the more menu for one favorite track. The favorite option is on, and the album and artist
 * options depend on the track's source type.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.adapter.SongActionListener;
import com.galsaza.model.MusicTrack2;

import java.util.List;

final class QueueItemClickListener
    implements SongActionListener
{

    final FavoriteFragment fragment;

    @Override
    public final void onSongAction(int i, List<MusicTrack2> list)
    {
        // Tracks and position are stored first, then prepareMoreMenu runs; the option flags are
        // set after it and before showMoreMenu anchors the menu to listView.
        fragment.setMoreTracks(list, i);
        fragment.setShowFavoriteOption(true);
        fragment.prepareMoreMenu();
        // Ximalaya tracks do not offer these two options
        if (list.get(i).sourceType.contains("Ximalaya"))
        {
            FavoriteFragment favoritefragment = fragment;
            favoritefragment.setShowAlbumOption(false);
            favoritefragment.setShowArtistOption(false);
        } else
        {
            FavoriteFragment favoritefragment1 = fragment;
            favoritefragment1.setShowAlbumOption(true);
            favoritefragment1.setShowArtistOption(true);
        }
        fragment.showMoreMenu(fragment.listView);
    }

    QueueItemClickListener(FavoriteFragment favoritefragment)
    {
        fragment = favoritefragment;
    }
}
