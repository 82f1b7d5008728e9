/*
 * Applies a successful delete to the screen on the handler thread. It removes the row at the
 * stored position from trackList, schedules LeavePageTask when the list is left empty, and
 * refreshes the adapter with the list.
 */
package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.adapter.download.DownloadAdapter;

final class RemoveItemTask implements Runnable {
    final DeleteResultCallback outer;

    RemoveItemTask(DeleteResultCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        outer.fragment.trackList.remove(outer.position);
        if (!(outer.fragment.trackList != null && outer.fragment.trackList
                .size() > 0)) {
            outer.fragment.handler.post(new LeavePageTask(this));
        }
        DownloadAdapter listAdapter = outer.fragment.getListAdapter();
        if (listAdapter != null) {
            listAdapter.setData(outer.fragment.trackList);
            listAdapter.notifyDataSetChanged();
        }
    }
}
