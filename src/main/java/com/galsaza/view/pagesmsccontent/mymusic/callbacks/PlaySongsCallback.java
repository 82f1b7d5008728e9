/*
 * Starts playback when a track row of ArtistDetailsFragment is clicked. It fills a new request
 * object with fixed values and hands it, with the whole track list and the clicked index, to
 * PlaybackService.playTracks, then expands the bottom play panel of the hosting activity.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import com.galsaza.localmusic.MusicListClickCallback;
import com.galsaza.model.MusicTrack2;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.List;

//点击歌曲进行播放
final class PlaySongsCallback implements MusicListClickCallback {
	PlaySongsCallback(ArtistDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(int aIndex, List<MusicTrack2> items) {
		org.teleal.cling.support.c.a.a.d.a_2 request = new org.teleal.cling.support.c.a.a.d.a_2();
		request.b = org.teleal.cling.support.c.a.e.a_2.b;
		request.c = org.teleal.cling.support.c.a.e.a_2.b;
		request.d = "";
		request.j = false;
		PlaybackService.playTracks(request, items, aIndex);
		// The cast requires the fragment to be hosted by a MusicContentPagersActivity.
		MusicContentPagersActivity activity = (MusicContentPagersActivity) fragment
				.getActivity();
		BottomPlayFragment.setPanelExpanded(activity, true);
	}

	final ArtistDetailsFragment fragment;
}
