/*
 * Replaces the rows of the ContentDirectoryFragment reached through a BrowseCallback with the
 * given items, then ends that fragment's loading state and posts its done step through the
 * fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import java.util.List;

final class BrowseResultRunnable implements Runnable {
    final BrowseCallback owner;
    final List items;

    BrowseResultRunnable(BrowseCallback arg1, List arg2) {
        super();
        this.owner = arg1;
        this.items = arg2;
    }

    @Override
    public final void run() {
        // Clearing before addAll makes the new items replace earlier results instead of being
        // appended to them.
        this.owner.fragment.contentAdapter.clear();
        this.owner.fragment.contentAdapter.addAll(this.items);
        this.owner.fragment.contentAdapter.notifyDataSetChanged();
        ContentDirectoryFragment.finishLoading(this.owner.fragment);
        ContentDirectoryFragment.postBrowseFinished(this.owner.fragment);
    }
}
