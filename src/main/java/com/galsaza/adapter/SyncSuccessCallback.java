/*
 * HTTP callback for the group-name request sent when no membership changed. It hides the loading
 * view on both success and failure. On success it also stores the album key on the device and
 * posts AlbumInfoRefreshTask to the UI handler.
 */
package com.galsaza.adapter;

import android.app.Activity;

import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;

final class SyncSuccessCallback extends HttpCallback {

    final GroupSelectionListener outer;
    final String albumKey;

    SyncSuccessCallback(GroupSelectionListener g, String k) {
        super();
        outer = g;
        albumKey = k;
    }

    @Override
    public final void onSuccess(final String body) {
        super.onSuccess(body);
        WAApplication.instance.showLoading((Activity)outer.parent.context, false, null);
        outer.device.albumKey = albumKey;
        // Saving and broadcasting happen inside AlbumInfoRefreshTask, after the adapter refreshes.
        SortViewAdapter.uiHandler.post(new AlbumInfoRefreshTask(this));
    }

    @Override
    public final void onFailure(Throwable t) {
        super.onFailure(t);
        WAApplication.instance.showLoading((Activity)outer.parent.context, false, null);
    }
}
