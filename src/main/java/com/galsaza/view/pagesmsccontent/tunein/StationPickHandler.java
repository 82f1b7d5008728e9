package com.galsaza.view.pagesmsccontent.tunein;

import com.galsaza.adapter.OnMyStationClickListener;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayRequest;

import org.teleal.cling.support.c.a.e.d;
import org.teleal.cling.support.c.a.e.e;

import java.util.List;

/**
 * Adapter-level click that fills a PlayRequest for the chosen station and opens the edit popup
 * with it.
 */
final class StationPickHandler implements OnMyStationClickListener {
    final TuneInMyStationFragment fragment;

    StationPickHandler(TuneInMyStationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int index, List<MusicTrack2> items) {
        fragment.selectedStation = items.get(index);

        final MusicTrack2 track = fragment.selectedStation;
        // The track is changed in place, so the album, title and source values also appear in
        // the adapter's list item.
        track.album = "TuneIn";
        // Title is set to the album, so it reads "TuneIn", not the station name.
        track.title = track.album;
        track.coverUrl = fragment.selectedStation.coverUrl;
        track.source = "TuneIn";
        String mData = d.a(track);

        PlayRequest request = new PlayRequest();
        request.activity = fragment.getActivity();
        request.rootView = fragment.rootView;
        // Offset, position and total are zero because the request holds a single station, not a
        // queue.
        request.offset = 0;
        request.encodedCover = e.a(track.coverUrl);
        request.title = "";
        request.url = track.url;
        request.position = 0;
        request.total = 0;
        request.artist = track.artist;
        request.extra = null;
        request.encodedUrl = e.a(track.url);
        request.sourceName = "TuneIn";
        request.metadata = mData;
        request.autoPlay = true;

        fragment.showPopupForEdit(request);
    }

}
