/*
 * Starts playback when a list item is clicked. It fills a request with the fragment's title and
 * passes it to PlaybackService, together with the adapter's full item list and the clicked index.
 * It then expands the bottom panel when the host is MusicContentPagersActivity.
 */
package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.FragmentActivity;

import com.galsaza.adapter.ContentAdapter;
import com.galsaza.adapter.ItemClickCallback;
import com.galsaza.service.PlaybackService;

final class PlayIndexListener implements
		ItemClickCallback {
	final PlayableListFragment fragment;

	@Override
	public void onItemClick(int index) {
		ContentAdapter adapter = fragment.getAdapter();
		// Clicks that arrive before the adapter exists are ignored.
		if (adapter != null) {
			org.teleal.cling.support.c.a.a.d.a_2 request = new org.teleal.cling.support.c.a.a.d.a_2();
			request.b = fragment.title;
			request.c = org.teleal.cling.support.c.a.e.a_2.d;
			request.d = "";
			request.j = false;
			PlaybackService.playTracks(request,
					adapter.getItems(), index);
			FragmentActivity activity = fragment.getActivity();
			if (activity != null
					&& activity instanceof MusicContentPagersActivity) {
				BottomPlayFragment.setPanelExpanded(
						(MusicContentPagersActivity) activity,
						true);
			}
		}
	}

	PlayIndexListener(PlayableListFragment fragment) {
		this.fragment = fragment;
	}
}
