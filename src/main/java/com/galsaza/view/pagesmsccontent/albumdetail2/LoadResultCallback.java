/*
 * Receives the outcome of a song load for AlbumInfoFragment. Both paths first clear the fragment's
 * loading state and call showLoading with false. Failure marks the fragment not loaded, shows the
 * load-failure message, shows the empty view when no songs are held, and reposts the songs already
 * held to the adapter. Success updates the counters and hands the new page to LoadedItemsTask on
 * the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import com.galsaza.OPURES.R;
import com.galsaza.action.radio.LoadTask;
import com.galsaza.app.WAApplication;
import com.galsaza.model.radio.SongItem;

import java.util.List;

final class LoadResultCallback
   implements LoadTask
{
	final AlbumInfoFragment fragment;

	LoadResultCallback(AlbumInfoFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onLoadFailed()
	{
		AlbumInfoFragment.resetLoading(fragment);
		fragment.loaded = false;
		fragment.finishLoading();
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		String message = WAApplication.instance.getString(R.string.iheart_radio_loadfail);
		WAApplication.instance.showMessage(fragment.getActivity(), message);
		if ((fragment.songs == null) || (fragment.songs.size() <= 0))
		{
			AlbumInfoFragment.showEmptyOnRefresh(fragment);
		}
		AlbumInfoFragment owner = fragment;
		List songs = fragment.songs;
		// The existing list is reposted even on failure, so the adapter stays in step with songs;
		// a null list is passed as is.
		if (owner.handler != null)
		{
			owner.handler.post(new AdapterUpdateTask(owner, songs));
		}
	}

	@Override
	public final void onLoadSucceeded(int resultCount, List<SongItem> items)
	{
		AlbumInfoFragment.resetLoading(fragment);
		fragment.finishLoading();
		AlbumInfoFragment owner = fragment;
		// totalCount accumulates page sizes, so 20 held plus a page of 10 gives 30, while
		// loadedCount is overwritten with the count reported by the loader.
		int newTotal = fragment.totalCount + items.size();
		owner.loadedCount = resultCount;
		fragment.totalCount = newTotal;
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		if ((fragment.getListAdapter() != null) && (fragment.handler != null))
		{
			LoadedItemsTask loadedItemsTask = new LoadedItemsTask(this, items);
			fragment.handler.post(loadedItemsTask);
		}
	}
}
