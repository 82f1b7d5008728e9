/*
 * Starts playback when an item's more control is tapped in AlbumTracksFragment. It builds a
 * request with the album title, a source label and a listing URL, then passes it to
 * PlaybackService.play along with every adapter track and the tapped position. Finally it expands
 * the bottom player panel.
 */
package com.galsaza.view.pagesmsccontent.albumtracks;

import android.support.v4.app.FragmentActivity;

import com.galsaza.xmly.adapter.TrackListAdapter;
import com.galsaza.xmly.adapter.TrackMoreListener;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.teleal.cling.support.c.a.a.d.a_2;

final class PlayClickListener implements TrackMoreListener
{
	final AlbumTracksFragment owner;

	PlayClickListener(AlbumTracksFragment owner)
	{
		this.owner = owner;
	}

	/**
	 * 当单击某个曲目的时候,从该位置开始播放列表中的曲目
	 */
	@Override
	public void onMoreClick(int position)
	{
		TrackListAdapter adapter = owner.adapter;
		if (adapter != null)
		{
			// 开始播放
			a_2 request = new a_2();
			request.b = owner.album.title;
			request.c = "Ximalaya";
			// The listing URL is built from the album id, a page size of 50 and owner.page, the
			// same way togglePlay and presetAlbum build theirs.
			request.d = String
					.format("http://3rd.ximalaya.com/albums/%s/tracks?i_am=%s&per_page=%s&is_asc=true&page=%s&uni=xxx",
							owner.album.id, "YOUR_APP_ID", 50, owner.page);
			request.j = false;

			// position is passed on unchanged as the start index into the adapter's track list.
			PlaybackService.play(request, adapter.getTracks(), position);

			// 打开播放器页面
			FragmentActivity activity = owner.getActivity();
			if (activity != null && activity instanceof MusicContentPagersActivity)
			{
				BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
			}
		}
	}
}
