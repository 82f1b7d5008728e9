/*
 * Final step of the re-append path. It hides the loading indicator that appendToQueue showed and
 * shows the append-failed or append-success message, reaching the fragment through two parent
 * links: CreateQueueCallback, then QueueLoadCallback.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ServiceCallback;

import java.util.Map;

final class CreateQueueResultCallback implements ServiceCallback {
    final CreateQueueCallback parent;

    CreateQueueResultCallback(CreateQueueCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onError(Throwable e) {
        // Same messages as AppendResultCallback, so both append paths look alike to the user.
        WAApplication.instance.showLoading(parent.parent.fragment.getActivity(), false, null);
        WAApplication.instance.showMessage(parent.parent.fragment.getActivity(), parent.parent.fragment.getString(R.string.txt_msg_append_failed));
    }

    @Override
    public final void onSuccess(Map result) {
        WAApplication.instance.showLoading(parent.parent.fragment.getActivity(), false, null);
        WAApplication.instance.showMessage(parent.parent.fragment.getActivity(), parent.parent.fragment.getString(R.string.txt_msg_append_success));
    }
}
