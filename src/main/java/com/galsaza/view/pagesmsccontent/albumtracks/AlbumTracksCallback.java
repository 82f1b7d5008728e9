/*
 * Receives the result of one XmlyApi.loadTracksPage request for an AlbumTracksFragment and applies
 * it to that fragment's state and adapter. On success, each returned item that has a playUrl
 * becomes a XimalayaItem and is appended to owner.tracks. hasMore records whether the page
 * produced any playable item, and the adapter is rebound to the full list. Both paths first clear
 * owner.loading so loadTracks can send the next request, and they wrap their UI work in
 * startRequest and endRequest.
 */
package com.galsaza.view.pagesmsccontent.albumtracks;

import com.galsaza.action.xmly.XmlyCallback;
import com.galsaza.action.xmly.XmlyItem;
import com.galsaza.xmly.adapter.TrackListAdapter;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.ximalaya.XimalayaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts one page of XmlyItem into XimalayaItem entries and appends them to the owner.
 */
final class AlbumTracksCallback implements XmlyCallback
{
	/**
	 * The fragment whose loading flag, tracks list, adapter and handler this callback reads and
	 * writes.
	 */
	final AlbumTracksFragment owner;

	AlbumTracksCallback(AlbumTracksFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onFailure(Throwable t)
	{
		t.printStackTrace();

		// 出错误了
		owner.loading = false;
		owner.startRequest();

		// The finally block makes endRequest follow the startRequest above even when the adapter
		// is null and the method returns early.
		try
		{
			TrackListAdapter a = owner.adapter;
			if (a == null)
				return;

			// When no tracks have loaded yet, the refreshing state is switched on instead of only
			// binding an empty list.
			if (owner.tracks == null || (owner.tracks != null && owner.tracks.size() <= 0))
			{
				owner.setRefreshing(true);
			}

			a.setTracks(owner.tracks);
			a.notifyDataSetChanged();
		}
		finally
		{
			owner.endRequest();
		}
	}

	@Override
	public void onSuccess(List<XmlyItem> response)
	{
		// 返回数据
		owner.loading = false;
		owner.startRequest();
		List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
		if (response != null)
		{
			for (int i = 0; i < response.size(); i++)
			{
				XmlyItem info = response.get(i);
				MusicTrack2 device = null;
				// Items without a playUrl are dropped, so a page of 20 items with 3 missing URLs
				// adds 17 tracks.
				if (info.playUrl != null)
				{
					XimalayaItem item = new XimalayaItem();
					device = item;
					item.trackId = info.id;
					item.title = info.title;
					item.artist = info.artist;
					item.author = info.artist;
					item.startTime = 0;
					item.albumName = owner.album.title;
					item.endTime = 0;
					item.sourceType = "Ximalaya";
					item.trackType = 0;
					item.coverUrl = info.coverUrl;
					item.playUri = info.playUrl;
					item.nickname = info.nickname;
					item.duration = info.duration;
				}

				if (device != null)
				{
					tracks.add(device);
				}
			}
		}

		// hasMore depends on the playable count, not on the response size, so a page whose items
		// all lack a playUrl is treated as the end.
		if (tracks.size() == 0)
		{
			owner.hasMore = false;
		}
		else
		{
			owner.hasMore = true;
		}

		// 返回数据
		if (tracks.size() > 0)
		{
			owner.tracks.addAll(tracks);
		}

		// 更新界面

		TrackListAdapter a = owner.adapter;
		List<MusicTrack2> all = owner.tracks;

		if (all == null || (all != null && all.size() <= 0))
		{
			owner.setEmptyVisible(true);
		}

		if (a != null)
		{
			a.setTracks(all);
			a.notifyDataSetChanged();
		}

		owner.endRequest();

		// 更新当前状态
		if (owner.handler != null)
		{
			// PlayStatusTask is queued on the fragment's handler so it runs after the list has
			// been rebound.
			owner.handler.post(new PlayStatusTask(owner));
		}
	}
}
