/*
 * Handles the reply to a collect request. Both outcomes hide the loading indicator. Success posts
 * a CollectMscNoneTask, which sets favourite state 0 and shows a notice. Failure sets state 1 at
 * once and shows the disabled message.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.action.douban.CollectResultCallback;

final class CollectMscModeCallback implements CollectResultCallback {
    final PlayControlFragment fragment;

    CollectMscModeCallback(PlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess() {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        if (fragment.handler != null) {
            // Passing null removes every queued callback and message on this handler, including
            // ones posted by other code, so earlier pending work is dropped.
            fragment.handler.removeCallbacksAndMessages(null);
        }
        if (fragment.handler != null) {
            fragment.handler.post(new CollectMscNoneTask(this));
        }
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        if (fragment.handler != null) {
            fragment.handler.removeCallbacksAndMessages(null);
        }
        // On failure the state is set directly rather than posted, so this assumes the caller is
        // already on the thread that owns the views.
        fragment.setFavoriteState(1);
        WAApplication.instance.showMessage(fragment.getActivity(), fragment.getString(R.string.collect_msc_disable));
    }
}
