/*
 * Posted when a TF card browse starts; it ends any pull refresh and redraws the adapter with the
 * tracks already held, hiding the loading indicator.
 */
package com.galsaza.view.pagesmsccontent.mymusic.download;

import com.galsaza.b.tfcard.TfCardListAdapter;
import com.galsaza.app.WAApplication;

final class RefreshCompleteTask implements Runnable {
    final FileBrowseListener parent;

    RefreshCompleteTask(FileBrowseListener whichPage) {
        parent = whichPage;
    }

    @Override
    public final void run() {
        if (parent.fragment.pullListView.isRefreshing()) {
            parent.fragment.pullListView.onRefreshComplete();
        }
        TfCardListAdapter adapter = parent.fragment.getAdapter();
        // Without an adapter, nothing is redrawn and the loading indicator is left as it is.
        if (adapter != null) {
            adapter.setViewMode(0);
            adapter.setItems(parent.fragment.tracks);
            adapter.notifyDataSetChanged();
            WAApplication.instance.showLoading(parent.fragment.getActivity(), false, null);
        }
    }
}
