/*
 * Applies the tracks a folder page has read and must run on the UI thread, since it touches views.
 * It hides the loading indicator, replaces the song adapter's contents with the tracks, and
 * switches between the list and the empty view.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.galsaza.adapter.SongListAdapter2;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;

import java.util.List;

/**
 * Shows the songs that were read for a folder page (from the store, or the speaker's USB disk
 * queue named ctrlShowName), with the empty view when there are none.
 */
final class QueueUpdateRunnable implements Runnable {
	final MusicFolderDetailFragment fragment;
	final List<MusicTrack2> tracks;
	final String ctrlShowName;

	QueueUpdateRunnable(MusicFolderDetailFragment fragment, List<MusicTrack2> tracks, String ctrlShowName) {
		this.fragment = fragment;
		this.tracks = tracks;
		this.ctrlShowName = ctrlShowName;
	}

	@Override
	public final void run() {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		ListAdapter adapter = fragment.songListView.getAdapter();
		// Once the list has header or footer views, getAdapter returns a wrapper, and the cast
		// below needs the SongListAdapter2 inside it.
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		SongListAdapter2 songs = (SongListAdapter2) adapter;
		// The adapter's list is cleared and refilled in place rather than replaced, so the adapter
		// keeps the same list object it was given.
		songs.getTracks().clear();
		songs.getTracks().addAll(tracks);
		songs.notifyDataSetChanged();
		fragment.songListView.setVisibility(tracks.isEmpty() ? View.GONE : View.VISIBLE);
		fragment.showEmptyView(fragment.rootView, tracks.isEmpty());
	}
}
