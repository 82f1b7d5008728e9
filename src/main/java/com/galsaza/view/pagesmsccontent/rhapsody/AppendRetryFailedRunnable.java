/*
 * Posted through the owner's handler when the play call in AppendRetryCallback fails; hides the
 * loading indicator and shows the append-failed message, reaching the fragment through two parent
 * links.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class AppendRetryFailedRunnable implements Runnable {

  final AppendRetryCallback parent;

  AppendRetryFailedRunnable(AppendRetryCallback appendretrycallback) {
    parent = appendretrycallback;
  }

  @Override
  public final void run() {
    WAApplication.instance.showLoading(parent.parent.owner.getActivity(), false, null);
    WAApplication.instance.showMessage(
        parent.parent.owner.getActivity(),
        parent.parent.owner.getString(R.string.txt_msg_append_failed));
  }
}
