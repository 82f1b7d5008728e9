/*
 * Starts playback of the playlist from the tapped row. The row position is shifted by the list's
 * header count so that it indexes tracks: with one header, row 3 becomes track 2, and the header
 * row itself gives -1 and is ignored. Playback receives one blank MusicTrack2 per track and the
 * track index as its start position.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import com.galsaza.model.MusicTrack2;
import com.galsaza.service.PlaybackService;
import org.teleal.cling.support.c.a.a.d.a_2;

final class TrackItemClickListener implements AdapterView.OnItemClickListener {
	final RhapsodyPlaylistFragment f;

	TrackItemClickListener(RhapsodyPlaylistFragment f) {
		this.f = f;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Nothing plays when the upgrade dialog is shown instead.
		if (f.showUpgradeDialogIfNeeded()) {
			return;
		}
		final int pos = position - f.ptrListView.getRefreshableView()
				.getHeaderViewsCount();
		if (pos < 0 || pos >= f.tracks.size()) {
			return;
		}

		Log.i("RHAPSODY", "pos: " + pos);
		if (f.playlist != null) {
			a_2 target = new a_2();
			target.b = f.playlist.name;
			target.c = "Rhapsody";
			target.d = String.format(
					"http://api.rhapsody.com/v1/playlists/%s/tracks?apikey=%s",
					f.playlist.id, "YOUR_API_KEY");

			List<MusicTrack2> stations = new ArrayList<MusicTrack2>();
			for (int i = 0; i < f.tracks.size(); i++) {
				stations.add(new MusicTrack2());
			}
			PlaybackService.play(target, stations, pos);
			f.showLoadingDialog2();
		}
	}
}
