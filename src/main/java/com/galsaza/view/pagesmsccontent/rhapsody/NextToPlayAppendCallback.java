/*
 * Ends the flow for a track that QueueLoadCallback did not find in the queue and therefore
 * appended: both outcomes hide the loading indicator, then an error shows the append-failed
 * message and success a next-to-play message naming the track.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ServiceCallback;

import java.util.Map;

final class NextToPlayAppendCallback implements ServiceCallback {

  final QueueLoadCallback parent;

  NextToPlayAppendCallback(QueueLoadCallback queueloadcallback) {
    parent = queueloadcallback;
  }

  @Override
  public final void onError(Throwable throwable) {
    WAApplication.instance.showLoading(parent.owner.getActivity(), false, null);
    WAApplication.instance.showMessage(
        parent.owner.getActivity(),
        parent.owner.getString(R.string.txt_msg_append_failed));
  }

  @Override
  public final void onSuccess(Map map) {
    WAApplication.instance.showLoading(parent.owner.getActivity(), false, null);
    // The next_to_play_ format takes a single argument, the track name.
    String s =
        String.format(
            WAApplication.instance.getResources().getString(R.string.next_to_play_),
            new Object[] {
              parent.item.track.name
            });
    WAApplication.instance.showMessage(parent.owner.getActivity(), s);
  }
}
