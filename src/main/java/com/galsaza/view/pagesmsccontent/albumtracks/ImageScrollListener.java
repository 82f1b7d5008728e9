/*
 * Scroll hooks for AnchorDetailFragment's list. Each scroll state change marks the adapter as
 * loading, and an idle state cancels pending image loads. Each item index reported by the base
 * listener gets its cover loaded from the matching entry in owner.tracks.
 */
package com.galsaza.view.pagesmsccontent.albumtracks;

import android.widget.AbsListView;
import android.widget.ImageView;

import com.galsaza.OPURES.R;
import com.galsaza.action.xmly.XmlyItem;
import com.galsaza.adapter.ListScrollListener;
import com.galsaza.view.pagesmsccontent.ListViewUtils;

final class ImageScrollListener extends ListScrollListener
	{
		final AnchorDetailFragment owner;

		ImageScrollListener(AnchorDetailFragment owner)
		{
			this.owner = owner;
		}

		@Override
		public void onScrollState(int state)
		{
			owner.adapter.setLoading(true);
			
			if(state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
			{
				if(owner.imageLoader != null)
				{
					owner.imageLoader.cancelAll();
				}
			}
		}

		@Override
		public void onScrollItem(AbsListView view, int index)
		{
			try
			{
				ImageView iv = ListViewUtils.findImageView(view, index, R.id.vicon);
				if(iv != null && owner.imageLoader != null)
				{
					// index is used directly as the tracks index because this list has no header;
					// an out-of-range index is caught and ignored below.
					XmlyItem track = owner.tracks.get(index);
					String url = track.coverUrl;
					owner.imageLoader.load(url, iv, owner.adapter.getDefaultIconRes(), null);
				}
			}
			catch(Exception e)
			{
				// ignore
			}
		}

		@Override
		public void onFirstVisibleChanged(int first)
		{
		}
	}
