/*
 * After a successful station request, calls the static clearQueue and then opens the item's
 * station through onAlbumSelected; failure only reaches the base callback.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import org.apache.http.Header;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.rhapsody.StationConverter;

final class MyStationsRefreshHandler extends HttpCallback {

  final RhapsodyFragment owner;

  final StationConverter item;

  MyStationsRefreshHandler(RhapsodyFragment rhapsodyfragment, StationConverter stationconverter) {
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
    // Only the station field of item is read here.
    owner.onAlbumSelected(item.station);
  }
}
