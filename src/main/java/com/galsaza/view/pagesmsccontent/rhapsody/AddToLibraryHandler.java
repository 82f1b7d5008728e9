/*
 * Reacts to the add-to-library HTTP request for one track: failure only defers to the base
 * callback, while success shows a confirmation naming the track and refreshes the shared song
 * list.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;
import com.galsaza.model.rhapsody.StationConverter;

import org.apache.http.Header;

final class AddToLibraryHandler extends HttpCallback {

  final RhapsodyFragment owner;

  final StationConverter item;

  AddToLibraryHandler(RhapsodyFragment rhapsodyfragment, StationConverter stationconverter) {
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
    // The added_to format gets two arguments, the track name then the localized library label, so
    // the resource string must accept them in that order.
    String s =
        String.format(
            WAApplication.instance.getResources().getString(R.string.added_to),
            new Object[] {
              item.track.name,
              WAApplication.instance.getResources().getString(R.string.library)
            });
    WAApplication.instance.showMessage(owner.getActivity(), s);
    RhapsodyFragment.refreshSongList();
  }
}
