/*
 * request sends a GET for /stations under the catalogue base address. StationListHandler parses
 * the reply and calls setStations before it calls the listener, so a page row's index already
 * matches getStations() when the page hears of it.
 */
package com.galsaza.action.iheart;

import com.galsaza.action.iheartradio.request.IHeartRadioRequest;
import com.galsaza.model.iheart.station.IheartStation;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the live stations of the iHeartRadio catalogue for the iHeartRadio page, and keeps them
 * as last loaded (the page's rows, in order), so that a tapped row plays its station.
 */
public final class IHeartRequester {
    private static final List<IheartStation> stations = new ArrayList<IheartStation>();

    private IHeartRequester() {
    }

    public static void request(IHeartLoadListener listener) {
        IHeartRadioRequest.get("/stations", new StationListHandler(listener));
    }

    /** The stations as last loaded. */
    public static synchronized List<IheartStation> getStations() {
        // Returns a copy, so callers can iterate while a new reply replaces the list.
        return new ArrayList<IheartStation>(stations);
    }

    static synchronized void setStations(List<IheartStation> list) {
        // Cleared and refilled under the class lock, so a reader never sees the list half
        // replaced.
        stations.clear();
        stations.addAll(list);
    }
}
