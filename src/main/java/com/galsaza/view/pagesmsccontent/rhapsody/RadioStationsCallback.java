/*
 * Fills the owner's station adapter from a list fetch and closes the loading indicator on either
 * outcome. Success stores the list in owner.stations, which FragmentRefreshTask later redraws for
 * type 6. An empty or null list clears the adapter before showing the radio-station hint. A
 * failure leaves earlier rows in place.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.OPURES.R;
import com.galsaza.action.music.ListCallback;
import com.galsaza.app.WAApplication;

import java.util.List;

/**
 * Handle the callback of fetching radio stations
 */
final class RadioStationsCallback implements ListCallback {
    final RhapsodyFragment2 owner;

    RadioStationsCallback(RhapsodyFragment2 fragment2) {
        owner = fragment2;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        WAApplication.instance.showLoading(owner.getActivity(), false, null);
    }

    @Override
    public final void onSuccess(List list) {
        WAApplication.instance.showLoading(owner.getActivity(), false, null);
        if (list == null || list.size() == 0) {
            owner.stationAdapter.setStations((List) null);
            RhapsodyFragment2.showEmptyView(owner.rootView, true, owner.resources12.getString(R.string.save_radio_stations_for_quick_access));
        } else {
            RhapsodyFragment2.showEmptyView(owner.rootView, false, null);
            owner.stations = list;
            owner.stationAdapter.setStations(owner.stations);
        }
    }
}
