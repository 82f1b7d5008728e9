/*
 * Wraps the genre page's addPopularHeader in a Runnable so it can be posted and run later instead
 * of being called at once.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

/**
 * Adds the genre page's popular grid (featured, albums, stations) and loads its lists.
 */
final class HeaderSetupRunnable implements Runnable {
	final GenreDetailFragment fragment;

	HeaderSetupRunnable(GenreDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		GenreDetailFragment.addPopularHeader(fragment);
	}
}
