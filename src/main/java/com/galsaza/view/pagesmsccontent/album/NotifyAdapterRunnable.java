/*
 * Redraws the album list from the adapter's current items, and does nothing before the adapter
 * exists.
 */
package com.galsaza.view.pagesmsccontent.album;

final class NotifyAdapterRunnable implements Runnable {

	final AlbumFragment fragment;

	NotifyAdapterRunnable(AlbumFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		if (fragment.adapter != null) {
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
