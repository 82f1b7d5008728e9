/*
 * Reports the end of a preset save that downloadItem started. Both outcomes hide the wait
 * indicator, then success shows preset_ok and failure shows preset_failed. The map and the
 * throwable are not read.
 */
package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

import java.util.Map;

final class PresetSaveCallback implements com.galsaza.service.callback.ServiceCallback {
    final DownloadAlbumFragment fragment;

    PresetSaveCallback(DownloadAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Map data) {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        WAApplication.instance.showMessage(fragment.getActivity(),
                fragment.getString(R.string.preset_ok));
    }

    @Override
    public final void onFailure(Throwable e) {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        WAApplication.instance.showMessage(fragment.getActivity(),
                fragment.getString(R.string.preset_failed));
    }
}
