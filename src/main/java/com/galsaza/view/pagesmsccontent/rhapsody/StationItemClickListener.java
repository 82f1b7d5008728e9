/*
 * Starts playback of a station when its row is tapped, unless the owner's upgrade dialog blocks
 * the tap. The position is mapped to a station, and a request object is filled with the station
 * name plus " Station", a fixed label and a tracks URL built from the station id. The playback
 * service then gets a list holding one newly constructed MusicTrack2, starting at index 0, and a
 * loading dialog is shown.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.MusicTrack2;
import com.galsaza.model.rhapsody.Station;
import com.galsaza.service.PlaybackService;

import org.teleal.cling.support.c.a.a.d.a_2;

import java.util.Arrays;

final class StationItemClickListener implements AdapterView.OnItemClickListener {
	final StationListFragment owner;
	
	StationItemClickListener(StationListFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> adapterView, View paramView,
			int position, long id) {
		if (owner.showUpgradeDialogIfNeeded()) {
            return;
        }
		// The list has one header row before the stations
		int i = position - 1;
        // For example, position 1 gives station index 0. The header at position 0 and any position
        // past the last station are ignored.
        if (i < 0 || i >= owner.stations.size()) {
            return;
        }
        Station station = owner.stations.get(i);
        a_2 localSongRequest = new a_2();
        localSongRequest.b = (station.name + " Station");
        localSongRequest.c = "Rhapsody";
        localSongRequest.d = String.format("https://api.rhapsody.com/v1/stations/%s/tracks", station.id);
        localSongRequest.j = false;
        PlaybackService.playSongList(localSongRequest, Arrays.asList(new MusicTrack2[] { new MusicTrack2() }), 0);
        owner.showLoadingDialog2();
	}
}
