/*
 * Handles a tap on a result row by playing the fragment's whole track list from the tapped
 * position. It then opens the bottom player panel when the host activity is
 * MusicContentPagersActivity.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import android.support.v4.app.FragmentActivity;

import com.galsaza.adapter.OnSearchItemClickListener;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class OnItemPlayListener implements
		OnSearchItemClickListener {
	
	final TtpodFragment outer;
	
	OnItemPlayListener(TtpodFragment outer) {
		this.outer = outer;
	}

	@Override
	public final void onItemClick(int listPosition) {
		// The request is filled from the fragment title and the same fixed source value that
		// togglePlayback and presetTracks use.
		org.teleal.cling.support.c.a.a.d.a_2 playRequest = new org.teleal.cling.support.c.a.a.d.a_2();
		playRequest.b = outer.title;
		playRequest.c = org.teleal.cling.support.c.a.e.a_2.c;
		playRequest.d = "";
		playRequest.j = false;
		PlaybackService.playTracks(playRequest, outer.adapter.getTracks(), listPosition);
		FragmentActivity activity = outer.getActivity();
		if (null != activity && activity instanceof MusicContentPagersActivity) {
			BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
		}
	}
}
