/*
 * A Runnable that only asks the owning album page to refresh its list; it holds that page and
 * nothing else.
 */
package com.galsaza.view.pagesmsccontent.albumdetail;

/**
 * When the page shows again, its list follows what plays now.
 */
final class HideTask implements Runnable {
    final AlbumDetailFragment owner;

    HideTask(AlbumDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void run() {
        owner.refreshList();
    }
}
