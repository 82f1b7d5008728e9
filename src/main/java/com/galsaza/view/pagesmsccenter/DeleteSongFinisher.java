/*
 * Finishes a song deletion the device has accepted, running on CurrPlayListActivity's handler. If
 * the deleted entry matches the playing track by creator, album and title, it first starts another
 * queue item; it then hides the loading indicator, removes the local entry, redraws the list with
 * the current track selected and toggles the empty view.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class DeleteSongFinisher implements Runnable {
	final DeleteSongCallback	callback;

	DeleteSongFinisher(DeleteSongCallback deleteCallback) {
		this.callback = deleteCallback;
	}

	@Override
	public final void run() {
		// All null checks come first so the equals calls in the next condition cannot meet a null
		// field.
		boolean sameClip = (WAApplication.instance.activeDevice.playerStatus.currentAlbum != null)
		        && (WAApplication.instance.activeDevice.playerStatus.currentAlbum.creator != null)
		        && (WAApplication.instance.activeDevice.playerStatus.currentAlbum.album != null)
		        && (WAApplication.instance.activeDevice.playerStatus.currentAlbum.title != null)
		        && (this.callback.activity.songs != null)
		        && (this.callback.activity.songs.get(this.callback.position) != null)
		        && (this.callback.activity.songs.get(this.callback.position).creator != null)
		        && (this.callback.activity.songs.get(this.callback.position).album != null)
		        && (this.callback.activity.songs.get(this.callback.position).title != null);

		// The removed song is the one playing: switch to another item of the queue
		if ((sameClip)
		        && (WAApplication.instance.activeDevice.playerStatus.currentAlbum.creator.equals(this.callback.activity.songs.get(this.callback.position).creator))
		        && (WAApplication.instance.activeDevice.playerStatus.currentAlbum.album.equals(this.callback.activity.songs.get(this.callback.position).album))
		        && (WAApplication.instance.activeDevice.playerStatus.currentAlbum.title.equals(this.callback.activity.songs.get(this.callback.position).title))) {
			// Chooses the song after the deleted one, wrapping to the start from the last entry:
			// with 5 songs and position 2, nextPlay is 3 and index is 2, the place song 3 takes
			// once entry 2 is gone; with position 4, both are 0.
			int total = this.callback.activity.songs.size();
			int nextPlay;
			int index;

			if (total > 0) {
				if (total == 1) {
					// A queue of one has nothing left to play, so no playQueue call is made.
					nextPlay = -1;
					index = 0;
				} else {
					if (this.callback.position == total - 1) {
						index = 0;
						nextPlay = 0;
					} else {
						nextPlay = this.callback.position + 1;
						index = this.callback.position;
					}
				}
			} else {
				nextPlay = -1;
				index = 0;
			}

			if (nextPlay >= 0)
				try {
					WAApplication.instance.getActiveCallback().playQueue(this.callback.activity.songs.get(nextPlay).queueName, index);
				} catch (Exception e) {
					e.printStackTrace();
				}
		}

		WAApplication.instance.showLoading(this.callback.activity, false, null);
		try {
			WAApplication.instance.showMessage(this.callback.activity,
			                                   this.callback.activity.getString(R.string.txt_msg_delete_song_success));
			// The entry is removed only now, because nextPlay above is an index into the list
			// before removal.
			this.callback.activity.songs.remove(this.callback.position);
			this.callback.activity.listView.setAdapter(this.callback.activity.adapter);
			this.callback.activity.listView.setSelection(this.callback.activity.findSongIndex(WAApplication.instance.activeDevice.playerStatus.getAlbumCover()));
		} catch (Exception e) {
			// A failure in these steps is logged and skipped, so the empty view below is still
			// updated.
			e.printStackTrace();
		}

		if (this.callback.activity.songs.size() <= 0)
			this.callback.activity.emptyView.setVisibility(View.VISIBLE);
		else
			this.callback.activity.emptyView.setVisibility(View.GONE);
	}
}
