/*
 * Starts playback of the owner's loaded track list from the given position. When the host activity
 * is a MusicContentPagersActivity, it also expands that activity's bottom player panel. It mirrors
 * the start branch of PlayToggleClickListener, with a chosen index instead of 0, and does nothing
 * before the adapter exists.
 */
package com.galsaza.view.pagesmsccontent.xmlyalbum;

import android.support.v4.app.FragmentActivity;

import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.xmly.adapter.PlaylistAdapter;
import com.galsaza.xmly.adapter.PlaylistMoreListener;
import org.teleal.cling.support.c.a.a.d.a_2;

final class TrackItemClickListener implements PlaylistMoreListener {

	final AlbumDetailFragment owner;

	TrackItemClickListener(AlbumDetailFragment albumdetailfragment) {
		super();
		owner = albumdetailfragment;
	}

	public final void onMoreClick(int i) {
		PlaylistAdapter playlistadapter = owner.adapter;
		if (playlistadapter != null) {
			a_2 playsongrequest = new a_2();
			playsongrequest.b = owner.album.title;
			playsongrequest.c = "Ximalaya";
			// The query URL names the album id, a page size of 50 and the owner's current page.
			playsongrequest.d = String.format(
					"http://3rd.ximalaya.com/albums/%s/tracks?i_am=%s&per_page=%s&is_asc=true&page=%s&uni=xxx",
					new Object[] { Long.valueOf(owner.album.id),
							"XIMALAYA_APP_ID", Integer.valueOf(50),
							Integer.valueOf(owner.page) });
			playsongrequest.j = false;
			PlaybackService.playTracks(playsongrequest, playlistadapter.getTracks(),
					i);
			FragmentActivity fragmentactivity = owner.getActivity();
			// getActivity can return null once the fragment is detached, hence the check before
			// expanding the panel.
			if (fragmentactivity != null
					&& (fragmentactivity instanceof MusicContentPagersActivity))
				BottomPlayFragment.setPanelExpanded(
						(MusicContentPagersActivity) fragmentactivity, true);
		}
	}
}
