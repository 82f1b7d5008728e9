/*
 * Handles a tap on the folder fragment's list. It records the chosen tab in the static
 * currentTabIndex and then either starts playback or opens a detail fragment. Every navigation
 * goes through FragmentNavigator.switchFragment into the R.id.vfrag container, always with true as
 * the last argument. Only the detail branch checks that the fragment still has an activity.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import com.galsaza.OPURES.R;
import com.galsaza.localmusic.MusicFolderClickCallback;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.device.DeviceInfo;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.mymusic.detail.LocalMusicFragment2;

import java.util.List;

final class ItemClickHandler implements MusicFolderClickCallback {
	final LocalFolderDetailFragment fragment;

	ItemClickHandler(LocalFolderDetailFragment paramLocalFolderDetailFragment) {
		this.fragment = paramLocalFolderDetailFragment;
	}

	@Override
	public final void onItemClick(int paramInt, List<MusicTrack2> paramList) {
		// currentTab picks the action: 0 plays the list from the tapped index, 1 opens the singer,
		// 2 opens the album, 3 opens a detail view; other values do nothing.
		if (this.fragment.currentTab == 0) {
			// currentTabIndex is static, so it is shared by all folder fragments and outlives this
			// one.
			LocalFolderDetailFragment.currentTabIndex = 0;
			// The request is filled with fixed values before the list and the tapped index are
			// passed to PlaybackService.
			org.teleal.cling.support.c.a.a.d.a_2 playSongRequest = new org.teleal.cling.support.c.a.a.d.a_2();
			playSongRequest.b = org.teleal.cling.support.c.a.e.a_2.b;
			playSongRequest.c = org.teleal.cling.support.c.a.e.a_2.b;
			playSongRequest.d = "";
			playSongRequest.j = false;
			PlaybackService.playSongs(playSongRequest, paramList, paramInt);
			// The cast requires the host activity to be a MusicContentPagersActivity; any other
			// activity throws ClassCastException.
			BottomPlayFragment.setPanelExpanded(
					(MusicContentPagersActivity) this.fragment.getActivity(),
					true);
		} else if (this.fragment.currentTab == 1) {
			LocalFolderDetailFragment.currentTabIndex = 1;
			// The artist may be null. It is set on the new fragment before the switch, because
			// that fragment reads it when its view is built.
			String artist = paramList.get(paramInt).artist;
			ArtistDetailsFragment frag = new ArtistDetailsFragment();
			frag.setArtist(artist);
			FragmentNavigator.switchFragment(fragment.getActivity(),
					R.id.vfrag, frag, true);
			fragment.getActivity();
		} else if (fragment.currentTab == 2) {
			LocalFolderDetailFragment.currentTabIndex = 2;
			String album = paramList.get(paramInt).album;
			AlbumDetailsFragment frag = new AlbumDetailsFragment();
			frag.setAlbum(album);
			FragmentNavigator.switchFragment(fragment.getActivity(),
					R.id.vfrag, frag, true);
			fragment.getActivity();
		} else if (fragment.currentTab == 3) {
			LocalFolderDetailFragment.currentTabIndex = 3;
			// In tab 3 the list items must be DeviceInfo instances, or this cast throws. The
			// item's title is used to collect the song ids held in that folder.
			DeviceInfo deviseInfo = (DeviceInfo) (paramList.get(paramInt));
			MusicTrack2 musicTrack1 = paramList.get(paramInt);
			LocalMusicFragment2 frag = new LocalMusicFragment2();
			List<String> originalSongList = fragment.getSongIdsInFolder(deviseInfo.title);
			frag.setMediaItem(musicTrack1, originalSongList);
			if (fragment.getActivity() != null) {
				FragmentNavigator.switchFragment(fragment.getActivity(),
						R.id.vfrag, frag, true);
				fragment.getActivity();
			}
		}
	}
}
