/*
 * Receives the result of the repeat append made by AppendRetryCallback and ends the flow: both
 * outcomes hide the loading indicator, then an error shows the append-failed message and success
 * shows a next-to-play message naming the track.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ServiceCallback;

import java.util.Map;

final class AppendRetryResultCallback implements ServiceCallback {

  final AppendRetryCallback parent;

  AppendRetryResultCallback(AppendRetryCallback appendretrycallback) {
    parent = appendretrycallback;
  }

  @Override
  public final void onError(Throwable throwable) {
    // This failure path calls the application directly instead of posting a runnable through the
    // owner's handler.
    WAApplication.instance.showLoading(parent.parent.owner.getActivity(), false, null);
    WAApplication.instance.showMessage(
        parent.parent.owner.getActivity(),
        parent.parent.owner.getString(R.string.txt_msg_append_failed));
  }

  @Override
  public final void onSuccess(Map map) {
    WAApplication.instance.showLoading(parent.parent.owner.getActivity(), false, null);
    String s =
        String.format(
            WAApplication.instance.getResources().getString(R.string.next_to_play_),
            new Object[] {
              parent.parent.item.track.name
            });
    WAApplication.instance.showMessage(parent.parent.owner.getActivity(), s);
  }
}
