/*
 * Refreshes the owner's track menu entries and reshows the options menu once the library track
 * request from TrackListListener returns; the returned list and any error are not used.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import java.util.List;

import com.galsaza.action.music.ListCallback;
import com.galsaza.model.rhapsody.Track;

final class PlayerInfoCallback implements ListCallback<Track> {

  final RhapsodyFragment owner;

  final Track item;

  PlayerInfoCallback(RhapsodyFragment rhapsodyfragment, Track track) {
    owner = rhapsodyfragment;
    item = track;
  }

  @Override
  public final void onError(Throwable throwable) {
  }

  @Override
  public final void onSuccess(List<Track> list) {

    // Skipped when a dialog exists but is closed.
    if (owner.optionsDialog == null || owner.optionsDialog.isShowing()) {
      owner.updateTrackMenuState(item);
      owner.showOptions(owner.rootView);
    }

  }
}
