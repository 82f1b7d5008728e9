/*
 * Starts playback when a list row is clicked. It builds a request object and passes it to
 * PlaybackService.play with the whole queue and the clicked index, then expands the bottom player
 * panel.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import com.galsaza.localmusic.MusicListClickCallback;
import com.galsaza.model.MusicTrack2;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.List;

final class AlbumPlayListener implements MusicListClickCallback {
	@Override
	public void onItemClick(int paramInt, List<MusicTrack2> mPlayQueue) {
		ArtistDetailsFragment owner = AlbumPlayListener.this.owner;
		org.teleal.cling.support.c.a.a.d.a_2 request = new org.teleal.cling.support.c.a.a.d.a_2();
		request.b = org.teleal.cling.support.c.a.e.a_2.b;
		request.c = org.teleal.cling.support.c.a.e.a_2.b;
		request.d = "";
		request.j = false;
		PlaybackService.play(request, mPlayQueue, paramInt);
		// The owner's activity is cast to MusicContentPagersActivity, so hosting the fragment in
		// any other activity throws ClassCastException here.
		BottomPlayFragment.setPanelExpanded(
				
				(MusicContentPagersActivity)(owner.getActivity()) , true);
	}
	AlbumPlayListener(ArtistDetailsFragment fragment) {
		owner=fragment;
	}
	final ArtistDetailsFragment owner;
}
