/*
 * Receives the preset list requested by loadPreset for one slot and hides the wait indicator in
 * both outcomes. On success it hands the list to a PresetCheckTask on the handler. The dialog it
 * carries is reused for the overwrite question.
 */
package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.app.WAApplication;
import com.galsaza.service.PlayCallback;
import com.galsaza.view.dlg.LoadingDialog2;

import java.util.List;

final class PresetResultCallback implements PlayCallback {
    final DownloadAlbumFragment fragment;
    final int index;
    final LoadingDialog2 dialog;

    PresetResultCallback(DownloadAlbumFragment fragment, int index,
                         LoadingDialog2 dialog) {
        this.fragment = fragment;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(List<org.teleal.cling.support.c.a.b.b> albumMedia) {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        if (fragment.handler != null) {
            // Removes every pending callback on the shared handler, which cancels the timeout from
            // loadPreset together with any other queued task.
            fragment.handler.removeCallbacksAndMessages(null);
            fragment.handler.post(new PresetCheckTask(this, albumMedia));
        }
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
    }
}
