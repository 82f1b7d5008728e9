/*
 * Receives the outcome of a track delete. Both outcomes hide the wait indicator and show a success
 * or failure message. Only success queues a RemoveItemTask that drops the row at the stored
 * position.
 */
package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.DeleteCallback;

final class DeleteResultCallback implements DeleteCallback {
    final DownloadAlbumFragment fragment;
    final int position;

    DeleteResultCallback(DownloadAlbumFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onSuccess(String result) {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        WAApplication.instance.showMessage(fragment.getActivity(),
                WAApplication.instance.getResources().getString(
                        R.string.global_currendownload_delete_success));

        // The list change is posted to the fragment's Handler rather than done here, so it runs on
        // that Handler's thread.
        fragment.handler.post(new RemoveItemTask(this));
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        WAApplication.instance.showMessage(fragment.getActivity(),
                WAApplication.instance.getResources().getString(
                        R.string.global_currendownload_delete_failed));
    }
}
