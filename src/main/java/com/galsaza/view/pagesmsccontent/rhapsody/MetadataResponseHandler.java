/*
 * Sets option entries 7 and 8 of the owner from the reply to the favourite lookup that
 * TrackListListener starts, then reshows the options menu. Whenever they are set, the two entries
 * get opposite states.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import org.apache.http.Header;

import com.galsaza.http.HttpCallback;

final class MetadataResponseHandler extends HttpCallback {

  final RhapsodyFragment owner;

  @Override
  public final void onSuccess(int i, Header header[], byte abyte0[]) {
    super.onSuccess(i, header, abyte0);
    // A null or empty body changes nothing and does not reshow the menu.
    if (abyte0 != null && abyte0.length != 0) {
      String s = new String(abyte0);
      boolean flag;
      // Case-insensitive substring test on the whole body: a body of [] contains neither text, so
      // flag is true, entry 7 is enabled and entry 8 disabled; any body containing id gives the
      // reverse.
      if (s.toLowerCase().contains("id") || s.toLowerCase().contains("tra")) {
        flag = false;
      } else {
        flag = true;
      }
      if (owner.isAttached()) {
        owner.optionItems.get(7).enabled = flag;
      }
      if (owner.isAttached()) {
        owner.optionItems.get(8).enabled = !flag;
      }
      if (owner.optionsDialog == null || owner.optionsDialog.isShowing()) {
        owner.showOptions(owner.rootView);
      }
    }

  }

  @Override
  public final void onFailure(int i, Header header[], byte abyte0[], Throwable throwable) {
    super.onFailure(i, header, abyte0, throwable);
    // A failure leaves the entries as a body with no match would.
    if (owner.isAttached()) {
      owner.optionItems.get(7).enabled = true;
    }
    if (owner.isAttached()) {
      owner.optionItems.get(8).enabled = false;
    }
    if (owner.optionsDialog == null || owner.optionsDialog.isShowing()) {
      owner.showOptions(owner.rootView);
    }
  }
  MetadataResponseHandler(RhapsodyFragment rhapsodyfragment) {
    owner = rhapsodyfragment;
  }
}
