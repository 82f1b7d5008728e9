/*
 * Forwards the adapter's more click, wired up in AlbumDetailFragment.onActivityCreated, to the
 * static AlbumDetailFragment.onReload.
 */
package com.galsaza.view.pagesmsccontent.albumdetail;

import com.galsaza.adapter2.AdapterCallback;

final class ReloadCallback implements AdapterCallback {
    final AlbumDetailFragment owner;

    ReloadCallback(AlbumDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onMoreClick() {
        AlbumDetailFragment.onReload();
    }
}
