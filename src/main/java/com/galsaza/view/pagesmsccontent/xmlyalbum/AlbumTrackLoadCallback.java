/*
 * Turns the outcome of an album page fetch into the owner's list state. Both paths clear the
 * loading flag and wrap their list changes in beginListUpdate and endListUpdate. The success path
 * converts playable entries into tracks, appends them, decides whether more pages exist and queues
 * a play-status refresh.
 */
package com.galsaza.view.pagesmsccontent.xmlyalbum;

import com.galsaza.action.xmly.XmlyItem;
import com.galsaza.action.xmly.XmlyLoadListener;
import com.galsaza.model.ximalaya.XimalayaItem;
import com.galsaza.xmly.adapter.PlaylistAdapter;

import java.util.ArrayList;
import java.util.List;

final class AlbumTrackLoadCallback implements XmlyLoadListener {

	final AlbumDetailFragment owner;

	AlbumTrackLoadCallback(AlbumDetailFragment albumdetailfragment) {
		super();
		owner = albumdetailfragment;
	}

	public final void onLoadError(Throwable throwable) {
		throwable.printStackTrace();
		owner.loading = false;
		owner.beginListUpdate();
		// endListUpdate sits in finally, so it still runs when the adapter is missing and the
		// method returns early.
		try {
			PlaylistAdapter playlistadapter = owner.adapter;
			if (playlistadapter == null)
				return;
			// With nothing loaded yet, load-more stays enabled so the page can be retried; the
			// adapter is then re-fed whatever tracks were already held.
			if (owner.items == null || owner.items != null
					&& owner.items.size() <= 0)
				owner.setLoadMoreEnabled(true);
			playlistadapter.setTracks(owner.items);
			playlistadapter.notifyDataSetChanged();
		} finally {
			owner.endListUpdate();
		}
	}

	public final void onLoadSuccess(List<XmlyItem> list) {
		owner.loading = false;
		owner.beginListUpdate();
		ArrayList arraylist = new ArrayList();
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				XimalayaItem ximalayaitem = null;
				XmlyItem entry = list.get(i);
				// Only entries with a play URL become tracks
				if (entry.playUrl != null) {
					XimalayaItem newItem = new XimalayaItem();
					newItem.songId = entry.id;
					newItem.title = entry.title;
					newItem.artist = entry.nickname;
					newItem.creator = entry.nickname;
					newItem.startTime = 0L;
					newItem.album = owner.album.title;
					newItem.endTime = 0L;
					newItem.sourceType = "Ximalaya";
					newItem.trackType = 0;
					newItem.coverUrl = entry.coverUrl;
					newItem.playUri = entry.playUrl;
					newItem.author = entry.author;
					newItem.duration = entry.duration;
					ximalayaitem = newItem;
				}
				if (ximalayaitem != null)
					arraylist.add(ximalayaitem);
			}

		}
		// hasMore depends only on this page: a page with no entries carrying a play URL stops
		// further page advances, even when earlier pages are held.
		if (arraylist.size() == 0)
			owner.hasMore = false;
		else
			owner.hasMore = true;
		if (arraylist.size() > 0)
			owner.items.addAll(arraylist);
		PlaylistAdapter playlistadapter = owner.adapter;
		List list1 = owner.items;
		// The empty view shows only while the accumulated list is empty; loadAlbumTracks hides it
		// again before the next fetch.
		if (list1 == null || list1 != null && list1.size() <= 0)
			owner.setEmptyVisible(true);
		if (playlistadapter != null) {
			playlistadapter.setTracks(list1);
			playlistadapter.notifyDataSetChanged();
		}
		owner.endListUpdate();
		// Queued after the adapter update so the play button check sees the newly added tracks.
		if (owner.handler != null)
			owner.handler.post(new PlayStatusRefreshTask(owner));
	}
}
