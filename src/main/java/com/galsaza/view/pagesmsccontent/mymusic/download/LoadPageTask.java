/*
 * Reads the speaker's preset list when run and acts as its own callback, handing the presets and
 * the chosen slot to the page.
 */
package com.galsaza.view.pagesmsccontent.mymusic.download;

import com.galsaza.app.WAApplication;
import com.galsaza.service.PlayCallback;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.dlg.LoadingDialog2;

import java.util.List;

/**
 * A preset button of the USB disk's album page: reads the speaker's preset keys and hands them,
 * with the chosen slot, to the page (onTracksUpdated).
 */
final class LoadPageTask implements Runnable, PlayCallback {
    final DownloadFinishedFragment fragment;
    /**
     * The preset slot the user chose, 0 to 5, which PresetClickListener passes in.
     */
    final int index;
    final LoadingDialog2 dialog;

    LoadPageTask(DownloadFinishedFragment fragment, int index, LoadingDialog2 dialog) {
        this.fragment = fragment;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // The same object receives the answer, so index is still known when onSuccess runs.
        PlaybackService.getPresetList(this);
    }

    @Override
    public final void onSuccess(List<org.teleal.cling.support.c.a.b.b> presets) {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        // Clears everything still pending on the page's handler, so nothing posted earlier runs
        // once the presets have arrived.
        fragment.handler.removeCallbacksAndMessages(null);
        // The slot and the speaker's current presets reach the page together.
        fragment.onTracksUpdated(index, presets);
    }

    @Override
    public final void onFailure() {
        // On failure the dialog is closed and the page is left as it was.
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
    }
}
