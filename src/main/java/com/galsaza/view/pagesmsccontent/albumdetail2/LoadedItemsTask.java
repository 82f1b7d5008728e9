/*
 * Merges a freshly loaded page into the info fragment's song list. Each non-null song is stamped
 * with the album's large thumbnail and with the album title as artist, album and creator. The page
 * is then appended, or becomes the list when none exists yet, and an AdapterUpdateTask is posted
 * with the whole list.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import com.galsaza.model.radio.SongItem;

import java.util.List;

final class LoadedItemsTask
   implements Runnable
{
	final LoadResultCallback callback;
	final List items;

	LoadedItemsTask(LoadResultCallback callback, List items)
	{
		this.callback = callback;
		this.items = items;
	}

	@Override
	public final void run()
	{
		if ((items != null) && (items.size() > 0))
		{
			callback.fragment.loaded = true;
			int count = items.size();
			for (int index = 0; index < count; index++)
			{
				SongItem songItem = (SongItem)items.get(index);
				if (songItem != null)
				{
					songItem.coverUrl = callback.fragment.albumInfo.thumbnails.get("large_thumb");
					songItem.artist = callback.fragment.albumInfo.title;
					songItem.album = callback.fragment.albumInfo.title;
					songItem.creator = callback.fragment.albumInfo.title;
				}
			}
			if (callback.fragment.songs == null)
			{
				callback.fragment.songs = items;
			}
			else
			{
				callback.fragment.songs.addAll(items);
			}
			AlbumInfoFragment owner = callback.fragment;
			List songs = callback.fragment.songs;
			if (owner.handler != null)
			{
				AdapterUpdateTask adapterUpdateTask = new AdapterUpdateTask(owner, songs);
				owner.handler.post(adapterUpdateTask);
			}
			return;
		}
		// An empty or null page shows the empty view and clears loaded, so the next pull in
		// PagedPullRefreshListener does not advance pageIndex.
		AlbumInfoFragment.showEmptyOnLoad(callback.fragment);
		callback.fragment.loaded = false;
	}
}
