/*
 * Handles the reply to a collect request. Both outcomes hide the loading indicator. Success posts
 * a CollectMscOkTask, which sets favourite state 1 and shows a notice. Failure sets state 0 at
 * once and shows the disabled message.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.action.douban.CollectResultCallback;

final class CollectMscNetworkCallback implements CollectResultCallback {
    final PlayControlFragment fragment;

    CollectMscNetworkCallback(PlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess() {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        if (fragment.handler != null) {
            // A null argument clears every queued callback and message on the handler, not only
            // those posted from this class, before the result is posted.
            fragment.handler.removeCallbacksAndMessages(null);
        }
        if (fragment.handler != null) {
            fragment.handler.post(new CollectMscOkTask(this));
        }
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        if (fragment.handler != null) {
            fragment.handler.removeCallbacksAndMessages(null);
        }
        // Set directly, not posted, unlike the success path, so this runs on whatever thread
        // delivers the failure.
        fragment.setFavoriteState(0);
        WAApplication.instance.showMessage(fragment.getActivity(), fragment.getString(R.string.collect_msc_disable));
    }
}
