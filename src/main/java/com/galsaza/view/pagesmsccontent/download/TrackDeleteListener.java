/*
 * Starts a track delete from a row's delete button by showing a LoadingDialog2 with the
 * global_delete_msg text and a DeleteConfirmListener that holds the row index and track, so
 * nothing is deleted until the user confirms.
 */
package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.download.OnDeleteListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.view.dlg.LoadingDialog2;

final class TrackDeleteListener implements OnDeleteListener {
    final DownloadAlbumFragment fragment;

    TrackDeleteListener(DownloadAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDelete(int i, MusicTrack2 item) {
        LoadingDialog2 dlg = new LoadingDialog2(fragment.getActivity());
        dlg.setMessage(WAApplication.instance.getResources().getString(
                R.string.global_delete_msg));
        dlg.setOnConfirmListener(new DeleteConfirmListener(this, i, item));
        dlg.show();
    }
}
