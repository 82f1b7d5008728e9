/*
 * Handles a tap on a result row, with the action chosen by the owner's tabIndex. On the songs tab
 * it plays the whole result list from the tapped position and expands the bottom player panel. On
 * the singer and album tabs it opens a details page for the tapped track's artist or album in the
 * R.id.vfrag container.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import com.galsaza.OPURES.R;
import com.galsaza.localmusic.MusicFolderClickCallback;
import com.galsaza.model.MusicTrack2;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.List;

final class ItemClickListener implements MusicFolderClickCallback {
    final MusicSearchFragment owner;

    ItemClickListener(MusicSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int i, List<MusicTrack2> list) {
        if (this.owner.tabIndex == 0) {
            MusicSearchFragment fragment = this.owner;
            // The request object's fields are set to fixed values before it goes to
            // PlaybackService.playTracks together with the list and index i.
            org.teleal.cling.support.c.a.a.d.a_2 playSongRequest = new org.teleal.cling.support.c.a.a.d.a_2();
            playSongRequest.b = org.teleal.cling.support.c.a.e.a_2.b;
            playSongRequest.c = org.teleal.cling.support.c.a.e.a_2.b;
            playSongRequest.d = "";
            playSongRequest.j = false;
            PlaybackService.playTracks(playSongRequest, list, i);
            // The host activity must be a MusicContentPagersActivity, or this cast throws
            // ClassCastException.
            BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) fragment.getActivity(), true);
        } else if (this.owner.tabIndex == 1) {
            ArtistDetailsFragment artistDetailsFragment = new ArtistDetailsFragment();
            artistDetailsFragment.setArtist(list.get(i).artist);
            FragmentNavigator.showFragment(this.owner.getActivity(), R.id.vfrag, artistDetailsFragment, true);
            this.owner.getActivity();
        } else if (this.owner.tabIndex == 2) {
            AlbumDetailsFragment albumDetailsFragment = new AlbumDetailsFragment();
            albumDetailsFragment.setAlbum(list.get(i).album);
            FragmentNavigator.showFragment(this.owner.getActivity(), R.id.vfrag, albumDetailsFragment, true);
            this.owner.getActivity();
        }
    }
}
