/*
 * After a successful request for one track, asks the owner to refresh after a delay and passes the
 * track to onTrackSelected with mode 0; failure only reaches the base callback.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import org.apache.http.Header;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.rhapsody.StationConverter;

final class RefreshAfterAddHandler extends HttpCallback {

  final RhapsodyFragment owner;

  final StationConverter item;

  RefreshAfterAddHandler(RhapsodyFragment rhapsodyfragment, StationConverter stationconverter) {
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
    owner.refreshAfterDelay();
    // Mode 0 here, where AddToQueueHandler passes 2.
    owner.onTrackSelected(item.track, 0);
  }
}
