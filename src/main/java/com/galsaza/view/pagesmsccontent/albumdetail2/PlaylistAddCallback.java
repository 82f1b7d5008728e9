/*
 * Handles a tap on a song row by playing the whole album from the tapped position. It builds a
 * MusicTrack2 list from every non-null adapter item, writing the album cover into each SongItem
 * and the album title into album, artist and creator of each track. The list and index i go to
 * PlaybackService.playList, and afterwards the bottom play panel is expanded when the host is a
 * MusicContentPagersActivity.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import android.support.v4.app.FragmentActivity;

import com.galsaza.adapter2.ItemSelectListener;
import com.galsaza.adapter2.SongSearchAdapter;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.qingting.SongConverter;
import com.galsaza.model.qingting.SongItem;
import com.galsaza.model.qingting.album.AlbumInfo;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.teleal.cling.support.c.a.a.d.a_2;

import java.util.ArrayList;

final class PlaylistAddCallback implements ItemSelectListener {
	final AlbumDetailFragment fragment;

	PlaylistAddCallback(AlbumDetailFragment albumfragment) {
		fragment = albumfragment;
	}

	@Override
	public final void onItemSelected(int i) {
		SongSearchAdapter adapter = fragment.getListAdapter();
		if (adapter == null) {
			return;
		}
		int j = 0;
		if (adapter.getItems() != null) {
			j = adapter.getItems().size();
		}
		ArrayList<MusicTrack2> arraylist = new ArrayList<MusicTrack2>();
		for (int k = 0; k < j; k++) {
			SongItem songitem = adapter.getItems().get(k);
			if (songitem == null) {
				continue;
			}
			// This writes into the adapter's own SongItem objects, so the cover URL stays set
			// after the call.
			songitem.coverUrl = fragment.albumInfo.coverUrl;
			MusicTrack2 musictrack2 = SongConverter.toMusicTrack(songitem);
			musictrack2.album = ((AlbumInfo) fragment.albumInfo).title;
			musictrack2.artist = ((AlbumInfo) fragment.albumInfo).title;
			musictrack2.creator = ((AlbumInfo) fragment.albumInfo).title;
			arraylist.add(musictrack2);
		}

		a_2 playsongrequest = new a_2();
		playsongrequest.b = fragment.albumInfo.name;
		playsongrequest.c = "Qingtingfm";
		playsongrequest.d = "";
		playsongrequest.j = false;
		// i, the position reported by the adapter, is used as the start index into the built list.
		PlaybackService.playList(playsongrequest, arraylist, i);
		
		FragmentActivity activity = fragment.getActivity();
		// The instanceof test also covers a fragment that is no longer attached, where getActivity
		// gives null.
		if (activity != null && (activity instanceof MusicContentPagersActivity)) {
			MusicContentPagersActivity pagersActivity = (MusicContentPagersActivity) activity;
			BottomPlayFragment.setPanelExpanded(pagersActivity, true);
		}
	}
}
