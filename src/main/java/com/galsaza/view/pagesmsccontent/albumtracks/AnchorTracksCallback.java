/*
 * Applies each loadAlbumTracks result to an AnchorDetailFragment. It hides the loading indicator,
 * clears loading so another page can be requested, and rebinds the adapter to the accumulated
 * tracks. hasMore follows whether the response had any items, and an empty total list shows the
 * empty view.
 */
package com.galsaza.view.pagesmsccontent.albumtracks;

import com.galsaza.action.xmly.XmlyCallback;
import com.galsaza.action.xmly.XmlyItem;
import com.galsaza.xmly.adapter.AnchorDetailAdapter;
import com.galsaza.app.WAApplication;

import java.util.List;

/**
 * 响应回调
 *
 */
final class AnchorTracksCallback implements XmlyCallback
{
	/**
	 * Applies the result of one XmlyApi.loadAlbumTracks request to the owner's list.
	 */
	final AnchorDetailFragment owner;

	AnchorTracksCallback(AnchorDetailFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onFailure(Throwable t)
	{
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
		owner.loading = false;
		owner.startRequest();
		
		// The try/finally pairs endRequest with startRequest even when the method returns early
		// because there is no adapter.
		try
		{
			AnchorDetailAdapter a = owner.adapter;
			if (a == null)
				return;
			
			if (owner.tracks == null || (owner.tracks != null && owner.tracks.size() <= 0))
			{
				owner.setRefreshing(true);
			}

			a.setItems(owner.tracks);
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
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
		owner.loading = false;
		owner.startRequest();
		
		// A null or empty response ends paging; non-empty responses are appended as received, with
		// no filtering.
		if(response == null || response.size() == 0)
		{
			owner.hasMore = false;
		}
		else
		{
			owner.hasMore = true;
		}
		
		// 返回数据
		if(response != null && response.size() > 0)
		{
			owner.tracks.addAll(response);
		}
		
		// 更新界面
		AnchorDetailAdapter a = owner.adapter;
		List<XmlyItem> all = owner.tracks;
		
		if(all == null || (all != null && all.size() <= 0))
		{
			owner.setEmptyVisible(true);
		}

		if (a != null)
		{
			a.setItems(all);
			a.notifyDataSetChanged();
		}
		
		owner.endRequest();
	}
}
