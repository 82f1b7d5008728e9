/*
 * Rebuilds CurrPlayListActivity's song list from a browse result on the activity's handler, then
 * shows or hides the empty view, resets the adapter and selects the row of the current track.
 */
package com.galsaza.view.pagesmsccenter;

import android.util.Log;
import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;

import org.teleal.cling.support.c.a.a.a.c;

import java.util.ArrayList;

final class PlaylistUpdater implements Runnable {
	final BrowseResultCallback	callback;
	final c						result;

	PlaylistUpdater(BrowseResultCallback browseCallback, c browseResult) {
		this.callback = browseCallback;
		this.result = browseResult;
	}

	@Override
	public final void run() {
		// A null or empty result returns early and leaves the previous list on screen.
		if ((this.result == null) || (this.result.a.size() <= 0)) {
			return;
		}
		try {
			// A missing or non-numeric index falls back to 0, which PlaylistAdapter treats as no
			// known position.
			this.callback.activity.currentIndex = Integer.parseInt(this.result.h);
		} catch (Exception e) {
			this.callback.activity.currentIndex = 0;
		}

		if (this.callback.activity.songs != null) {
			this.callback.activity.songs.clear();
		} else {
			this.callback.activity.songs = new ArrayList<MusicTrack2>();
		}

		for (int i = 0; i < this.result.a.size(); i++) {
			MusicTrack2 track = this.result.a.get(i);
			// Each track is tagged with the result's queue name, which DeleteSongFinisher passes
			// to playQueue.
			track.queueName = this.result.b;
			this.callback.activity.songs.add(track);
		}

		if (this.callback.activity.songs.size() <= 0)
			this.callback.activity.emptyView.setVisibility(View.VISIBLE);
		else {
			this.callback.activity.emptyView.setVisibility(View.GONE);
		}

		this.callback.activity.listView.setAdapter(this.callback.activity.adapter);
		if (WAApplication.instance.activeDevice != null) {
			Log.i("MUZO-UI",
			      "selection: "
			              + this.callback.activity.findSongIndex(WAApplication.instance.activeDevice.playerStatus.getAlbumCover()));
			this.callback.activity.listView.setSelection(this.callback.activity.findSongIndex(WAApplication.instance.activeDevice.playerStatus.getAlbumCover()));
		}
	}
}
