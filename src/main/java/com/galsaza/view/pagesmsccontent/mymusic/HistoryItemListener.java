/*
 * When a row of the recently played list is tapped, prepares RecentlyPlayedFragment's track menu
 * for that track and shows it anchored to the list. The queue option is hidden and delete is
 * shown. The album option is shown only when the track's album is not null and not blank.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import com.galsaza.adapter.OnPlayHistoryItemClickListener;
import com.galsaza.model.MusicTrack2;

import java.util.List;

final class HistoryItemListener implements OnPlayHistoryItemClickListener {
    final RecentlyPlayedFragment owner;

    HistoryItemListener(RecentlyPlayedFragment arg1) {
        super();
        this.owner = arg1;
    }

    @Override
    public final void onItemClick(int arg4, List<MusicTrack2> arg5) {
        this.owner.setMenuTracks(arg5, arg4);
        this.owner.setQueueOptionVisible(false);
        this.owner.updateMenuOptions();
        this.owner.setDeleteOptionVisible(true);
        // For example, an album of "  " trims to length 0 and hides the album option.
        if(arg5.get(arg4).album == null || arg5.get(arg4).album.trim().length() == 0) {
            this.owner.setAlbumOptionVisible(false);
        }
        else {
            this.owner.setAlbumOptionVisible(true);
        }

        this.owner.showTrackMenu(this.owner.listView);
    }
}
