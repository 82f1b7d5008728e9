/*
 * Handles the result of adding one track to favourites: a result shows a confirmation naming the
 * track and the lowercased favourites label, then asks the owner to refresh after a delay; errors
 * only reach the base callback.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;
import com.galsaza.model.rhapsody.StationConverter;

final class FavoriteAddHandler extends HttpCallback {

  final RhapsodyFragment owner;

  final StationConverter item;

  FavoriteAddHandler(RhapsodyFragment rhapsodyfragment, StationConverter stationconverter) {
    owner = rhapsodyfragment;
    item = stationconverter;
  }

  /**
   * Uses the string-result hook of HttpCallback rather than the byte-array onSuccess that the
   * other handlers override.
   */
  @Override
  public final void onResult(String s) {
    super.onResult(s);
    String s1 =
        String.format(
            WAApplication.instance.getResources().getString(R.string.added_to),
            new Object[] {
              item.track.name,
              WAApplication.instance.getResources().getString(R.string.title_favourite).toLowerCase()
            });
    WAApplication.instance.showMessage(owner.getActivity(), s1);
    owner.refreshAfterDelay();
  }

  @Override
  public final void onError(Throwable throwable) {
    super.onError(throwable);
  }
}
