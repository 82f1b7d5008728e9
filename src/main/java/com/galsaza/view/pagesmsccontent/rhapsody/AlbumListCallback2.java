/*
 * Refreshes the owner's artist menu entries for one album and reshows the options menu once a list
 * request returns; errors are ignored.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import java.util.List;

import com.galsaza.action.music.ListCallback;
import com.galsaza.model.rhapsody.Album;

final class AlbumListCallback2 implements ListCallback {

  final RhapsodyFragment owner;

  final Album item;

  AlbumListCallback2(RhapsodyFragment rhapsodyfragment, Album album) {
    owner = rhapsodyfragment;
    item = album;
  }

  @Override
  public final void onError(Throwable throwable) {

  }

  @Override
  public final void onSuccess(List list) {

    // Runs when no dialog exists yet or one is showing, so a menu the user has already closed is
    // not reopened.
    if (owner.optionsDialog == null || owner.optionsDialog.isShowing()) {
      owner.updateArtistMenuState(item);
      owner.showOptions(owner.rootView);
    }

  }
}
