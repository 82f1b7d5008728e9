/*
 * On a successful request, calls the fragment's static loadFavorites; failure only reaches the
 * base callback, and nothing else changes.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import org.apache.http.Header;

import com.galsaza.http.HttpCallback;

final class ResetHandler extends HttpCallback {

  final RhapsodyFragment owner;

  ResetHandler(RhapsodyFragment rhapsodyfragment) {
    owner = rhapsodyfragment;
  }

  @Override
  public final void onFailure(int i, Header header[], byte abyte0[], Throwable throwable) {
    super.onFailure(i, header, abyte0, throwable);
  }

  @Override
  public final void onSuccess(int i, Header header[], byte abyte0[]) {
    super.onSuccess(i, header, abyte0);
    RhapsodyFragment.loadFavorites();
  }
}
