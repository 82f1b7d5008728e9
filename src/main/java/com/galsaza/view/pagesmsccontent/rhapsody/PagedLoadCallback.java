/*
 * Applies a page of tracks to the owning list fragment, keyed on owner.loadingMore. When the flag
 * is set, the page is appended and the page counter advances. When it is clear, the result
 * replaces the list and paging restarts. pageSizes maps each page number to the total track count
 * loaded through that page. The flag is cleared after each load-more outcome.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Track;

import java.util.List;

/**
 * Handles a page of tracks, either the first load or an appended page.
 */
final class PagedLoadCallback implements ListCallback<Track> {
    final RhapsodyFragment2 owner;
    /**
     * Counts consecutive failures; any success resets it to 0.
     */
    private int errorCount;

    PagedLoadCallback(RhapsodyFragment2 fragment2) {
        owner = fragment2;
        errorCount = 0;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        WAApplication.instance.showLoading(owner.getActivity(), false, null);
        errorCount = errorCount + 1;
        // Every failure of a load-more ends the loading state and the pull refresh.
        if (owner.loadingMore) {
            boolean flag = !owner.loadingMore;
            owner.loadingMore = flag;
            owner.ptrListView.onRefreshComplete();
        }
    }

    @Override
    public final void onSuccess(List<Track> list) {
        WAApplication.instance.showLoading(owner.getActivity(), false, null);
        errorCount = 0;
        // An empty or null result leaves owner.tracks unchanged. It clears the load-more flag,
        // refreshes the header and stops the pull-to-refresh spinner.
        if (list == null || list.size() == 0) {
            if (owner.loadingMore) {
                boolean flag4 = !owner.loadingMore;
                owner.loadingMore = flag4;
            }
            owner.refreshHeader();
            owner.ptrListView.onRefreshComplete();
        } else {
            int i;

            if (owner.loadingMore) {
                owner.tracks.addAll(list);
                // Example: page 1 holds 20 tracks and a further 20 arrive, so page becomes 2 and
                // pageSizes stores 2 to 40.
                owner.page++;
                owner.pageSizes.put(owner.page, owner.tracks.size());
                boolean flag2 = owner.loadingMore;
                boolean flag1 = !flag2;
                owner.loadingMore = flag1;
                owner.ptrListView.onRefreshComplete();
            } else {
                // A first load adopts the returned list object itself, so later appends write into
                // that same list.
                owner.tracks = list;
                RhapsodyFragment2.resetToFirstPage(owner);
                // Clearing after resetToFirstPage leaves a single entry, recorded under the reset
                // page number.
                owner.pageSizes.clear();
                owner.pageSizes.put(owner.page, owner.tracks.size());
            }
            i = owner.type;
            // Both paths hand the adapter the current list and refresh the play button and header.
            // The spinner is stopped only on the load-more path.
            owner.trackAdapter.setTracks(owner.tracks);
            RhapsodyFragment2.refreshPlayButtonForList(owner, owner.tracks);
            owner.refreshHeader();
        }
    }
}
