/*
 * Refreshes the owner's album menu entries for one station and reshows the options menu when a
 * station-related list request returns; errors are ignored.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import java.util.List;

import com.galsaza.action.music.ListCallback;
import com.galsaza.model.rhapsody.Station;

final class StationListCallback implements ListCallback {

  final RhapsodyFragment owner;

  final Station item;

  StationListCallback(RhapsodyFragment rhapsodyfragment, Station station) {
    owner = rhapsodyfragment;
    item = station;
  }

  @Override
  public final void onError(Throwable throwable) {

  }

  @Override
  public final void onSuccess(List list) {

    // A null or empty list changes nothing, and a dialog that exists but is closed is not
    // reopened.
    if (list != null && list.size() != 0 && (owner.optionsDialog == null || owner.optionsDialog.isShowing())) {
      owner.updateAlbumMenuState(item);
      owner.showOptions(owner.rootView);
    }

  }
}
