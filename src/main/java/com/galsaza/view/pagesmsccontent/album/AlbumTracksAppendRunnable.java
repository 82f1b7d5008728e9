/*
 * Turns one returned page into tracks on the handler thread: it clears the loading flag, hides the
 * dialog, appends the converted tracks, updates the empty view and adapter, then queues a
 * play-button sync.
 */
package com.galsaza.view.pagesmsccontent.album;

import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.ximalaya.data.TrackItem;
import com.galsaza.model.ximalaya.data.XimalayaConverter;
import com.galsaza.model.ximalaya.data.XimalayaPage;

import java.util.ArrayList;
import java.util.List;

final class AlbumTracksAppendRunnable implements Runnable {
	final AlbumListRequestListener listener;
	final XimalayaPage response;

	AlbumTracksAppendRunnable(AlbumListRequestListener listener, XimalayaPage response) {
		this.listener = listener;
		this.response = response;
	}

	@Override
	public final void run() {
		listener.fragment.loading = false;
		WAApplication.instance.showLoading(listener.fragment.getActivity(), false, null);
		if (response.tracks != null && response.tracks.size() > 0) {
			// Any non-empty page sets hasMore, even one shorter than pageSize; only a page with 0
			// tracks stops pageIndex advancing.
			listener.fragment.hasMore = true;
		} else {
			listener.fragment.hasMore = false;
		}
		listener.fragment.finishRefresh();

		List<TrackItem> trackList = response.tracks;
		List<MusicTrack2> list = new ArrayList<MusicTrack2>();
		if (trackList != null) {
			for (int i = 0, size = trackList.size(); i < size; ++i) {
				TrackItem track = trackList.get(i);
				// Null entries are skipped, so a page of 50 with 2 nulls appended to 50 existing
				// tracks gives 98.
				if (track != null) {
					MusicTrack2 item = XimalayaConverter.toModel(track);
					list.add(item);
				}
			}
		}

		List<MusicTrack2> realList = listener.fragment.tracks;
		// When the fragment holds no list, the new page becomes the list; otherwise the page is
		// appended in place.
		if (realList == null) {
			realList = list;
		} else {
			realList.addAll(list);
		}

		if (realList == null || realList.size() <= 0) {
			listener.fragment.showEmptyView(true);
		} else {
			listener.fragment.showEmptyView(false);
		}
		// Written back so that the null case above leaves the fragment holding the new list.
		listener.fragment.tracks = realList;

		listener.fragment.adapter.setItems(listener.fragment.tracks);
		listener.fragment.adapter.notifyDataSetChanged();
		if (listener.fragment.handler != null) {
			listener.fragment.handler.post(new SyncPlayStateRunnable(listener.fragment));
		}
	}
}
