/*
 * Ends the append path taken when the track was not yet in the device queue. On either outcome it
 * hides the loading indicator shown by appendToQueue, then shows the append-failed or
 * append-success message through QueueLoadCallback's fragment.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ServiceCallback;

import java.util.Map;

final class AppendResultCallback implements ServiceCallback {
    final QueueLoadCallback parent;

    AppendResultCallback(QueueLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onError(Throwable e) {
        WAApplication.instance.showLoading(parent.fragment.getActivity(), false, null);
        WAApplication.instance.showMessage(parent.fragment.getActivity(), parent.fragment.getString(R.string.txt_msg_append_failed));
    }

    @Override
    public final void onSuccess(Map result) {
        WAApplication.instance.showLoading(parent.fragment.getActivity(), false, null);
        WAApplication.instance.showMessage(parent.fragment.getActivity(), parent.fragment.getString(R.string.txt_msg_append_success));
    }
}
