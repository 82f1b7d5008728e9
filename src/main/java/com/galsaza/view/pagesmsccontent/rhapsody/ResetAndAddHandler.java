/*
 * After a successful request, reloads favourites through the fragment's static loadFavorites and
 * then passes the track's album to onArtistSelected; failure only reaches the base callback.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import org.apache.http.Header;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.rhapsody.StationConverter;

final class ResetAndAddHandler extends HttpCallback {

  final RhapsodyFragment owner;

  final StationConverter item;

  ResetAndAddHandler(RhapsodyFragment rhapsodyfragment, StationConverter stationconverter) {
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
    RhapsodyFragment.loadFavorites();
    // The album of the track, not the track itself, goes to onArtistSelected.
    owner.onArtistSelected(item.track.album);
  }
}
