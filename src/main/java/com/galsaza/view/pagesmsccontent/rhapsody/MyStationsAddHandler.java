/*
 * On success of adding a station, calls the fragment's static clearQueue and shows a confirmation
 * naming the station and the my-stations label; failure only reaches the base callback.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;
import com.galsaza.model.rhapsody.StationConverter;

import org.apache.http.Header;

final class MyStationsAddHandler extends HttpCallback {

  final RhapsodyFragment owner;

  final StationConverter item;

  MyStationsAddHandler(RhapsodyFragment rhapsodyfragment, StationConverter stationconverter) {
    owner = rhapsodyfragment;
    item = stationconverter;
  }

  @Override
  public final void onFailure(int i, Header header[], byte abyte0[], Throwable throwable) {
    super.onFailure(i, header, abyte0, throwable);
  }

  @Override
  public final void onSuccess(int i, Header header[], byte abyte0[]) {
    super.onSuccess(i, header, abyte0);
    RhapsodyFragment.clearQueue();
    // The station's name is used here, not the track's as in the track handlers, so item must
    // carry a station.
    String s =
        String.format(
            WAApplication.instance.getResources().getString(R.string.added_to),
            new Object[] {
              item.station.name,
              WAApplication.instance.getResources().getString(R.string.my_stations)
            });
    WAApplication.instance.showMessage(owner.getActivity(), s);
  }
}
