/*
 * Turns a tap on an iHeartRadio station row into playback. It reads the station list from
 * IHeartRequester and fills a request with the station's title, a fixed source name and the cover.
 * It hands the request, the list and the index to PlaybackService, then expands the bottom panel
 * and starts the page's timeout.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.action.iheart.IHeartRequester;
import com.galsaza.model.iheart.station.IheartStation;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.teleal.cling.support.c.a.a.d.a_2;

import java.util.List;

/**
 * A tap on a station of the iHeartRadio page plays it on the speaker, with the page's stations as
 * the queue, and opens the player panel.
 */
final class IHeartItemClickListener implements AdapterView.OnItemClickListener {
    final IHeartRadioFragment fragment;

    IHeartItemClickListener(IHeartRadioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<IheartStation> stations = IHeartRequester.getStations();
        // The list is read again at tap time and may have changed since the rows were drawn, so a
        // position outside it is ignored instead of failing in get.
        if (position < 0 || position >= stations.size()) {
            return;
        }
        IheartStation station = stations.get(position);
        a_2 request = new a_2();
        request.b = station.title;
        request.c = "iHeartRadio";
        request.e = station.coverUrl;
        request.j = true;
        PlaybackService.play(request, stations, position);
        if (fragment.getActivity() instanceof MusicContentPagersActivity) {
            BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) fragment.getActivity(), true);
        }
        fragment.startTimeout();
    }
}
