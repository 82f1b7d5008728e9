/*
 * Reloads the fragment's saved stations when run; update posts it to the fragment's handler on a
 * menu hide event.
 */
package com.galsaza.view.pagesmsccontent.tunein;

final class StationListRefresher implements Runnable {
    final TuneInMyStationFragment fragment;

    StationListRefresher(TuneInMyStationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.loadStations();
    }
}
