/*
 * Maps a menu row's id, not its position, to one SongOptionsFragment action; pos only selects the
 * row in list. Ids 0 to 14 each call exactly one method. A pos outside the list throws from
 * list.get.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.model.MenuItem;
import com.galsaza.view.dlg.OnItemClickListener;

import java.util.List;

/**
 * Clicks of the mode-1 menu (song_options_rhapsody, the Rhapsody pages' menu): each row's id runs
 * the page's action of that row.
 */
final class RhapsodyItemClickListener implements OnItemClickListener {
    final SongOptionsFragment fragment;

    RhapsodyItemClickListener(SongOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int pos, List<MenuItem> list) {
        // Because the id is read from the row, rows can be reordered or left out without changing
        // which action runs. For example, rows with ids 6 and 11 clicked at pos 1 run rateTrackUp.
        switch (list.get(pos).id) {
            case 0:
                fragment.onCopyAction();
                break;
            case 1:
                fragment.onDeleteAction();
                break;
            case 2:
                fragment.addTrackToPlaylist();
                break;
            case 3:
                fragment.onRemoveTrackAction();
                break;
            case 4:
                fragment.addTrackToFavorites();
                break;
            case 5:
                fragment.removeTrackFromFavorites();
                break;
            case 6:
                fragment.playCurrentTrack();
                break;
            case 7:
                fragment.favoriteTrack();
                break;
            case 8:
                fragment.followArtist();
                break;
            case 9:
                fragment.openArtistPage();
                break;
            case 10:
                fragment.createStationFromTrack();
                break;
            case 11:
                fragment.rateTrackUp();
                break;
            case 12:
                fragment.rateTrackDown();
                break;
            case 13:
                fragment.shareTrack();
                break;
            case 14:
                fragment.unshareTrack();
                break;
            // Ids outside 0 to 14 do nothing.
            default:
                break;
        }
    }
}
