/*
 * Runs after a browse's rows are in the adapter and shows the page's empty view only when the
 * adapter has no rows.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

/**
 * After a browse: the empty view shows when the folder has nothing.
 */
final class BrowseDoneRunnable implements Runnable {
	final ContentDirectoryFragment fragment;

	BrowseDoneRunnable(ContentDirectoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.showEmptyView(fragment.rootView, fragment.contentAdapter.getCount() == 0);
	}
}
