/*
 * Plays the album's list starting at the tapped track and opens the bottom player panel.
 */
package com.galsaza.view.pagesmsccontent.album;

import android.support.v4.app.FragmentActivity;

import com.galsaza.xmly.list.OnAnchorItemClickListener;
import com.galsaza.model.MusicTrack2;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.List;

final class TrackItemClickListener implements OnAnchorItemClickListener {
	final AlbumFragment fragment;

	TrackItemClickListener(AlbumFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(int position, List<MusicTrack2> list) {
		// The request is filled from the album title and the source string.
		org.teleal.cling.support.c.a.a.d.a_2 request = new org.teleal.cling.support.c.a.a.d.a_2();
		request.b = fragment.album.title;
		request.c = "Ximalaya";
		request.d = "";
		request.j = false;
		// The list and position come from the adapter, so position is an index into that list; the
		// header row is not counted in it.
		PlaybackService.playTracks(request, list, position);
		FragmentActivity activity = fragment.getActivity();
		// The panel is expanded only when the host is a MusicContentPagersActivity.
		if (activity != null && activity instanceof MusicContentPagersActivity) {
			MusicContentPagersActivity frag = (MusicContentPagersActivity) activity;
			BottomPlayFragment.setPanelExpanded(frag, true);
		}
	}
}
