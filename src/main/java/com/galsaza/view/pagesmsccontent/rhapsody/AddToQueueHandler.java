/*
 * After a successful add-to-queue request for one track, refreshes the song list and hands the
 * track back to the owner; failure only reaches the base callback.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import org.apache.http.Header;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.rhapsody.StationConverter;

final class AddToQueueHandler extends HttpCallback {

  final RhapsodyFragment owner;

  final StationConverter item;

  AddToQueueHandler(RhapsodyFragment rhapsodyfragment, StationConverter stationconverter) {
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
    RhapsodyFragment.refreshSongList();
    // Selection mode 2 is passed here, where RefreshAfterAddHandler passes 0.
    owner.onTrackSelected(item.track, 2);
  }
}
