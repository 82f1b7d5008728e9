/*
 * Posted to the owner's handler when loading the queue fails, it hides the loading indicator and
 * shows the append-failed message on the owner's activity.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class AppendFailedRunnable implements Runnable {

  final QueueLoadCallback parent;

  AppendFailedRunnable(QueueLoadCallback queueloadcallback) {
    parent = queueloadcallback;
  }

  @Override
  public final void run() {
    WAApplication.instance.showLoading(parent.owner.getActivity(), false, null);
    WAApplication.instance.showMessage(
        parent.owner.getActivity(),
        parent.owner.getString(R.string.txt_msg_append_failed));
  }
}
