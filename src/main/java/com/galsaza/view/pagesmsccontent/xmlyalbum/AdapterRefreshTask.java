/*
 * Redraws the owner's track list, then queues a play-status check on the owner's handler so the
 * play button icon follows the refreshed list.
 */
package com.galsaza.view.pagesmsccontent.xmlyalbum;

final class AdapterRefreshTask implements Runnable {

	final AlbumDetailFragment owner;

	AdapterRefreshTask(AlbumDetailFragment albumdetailfragment) {
		super();
		owner = albumdetailfragment;
	}

	public final void run() {
		if (owner.adapter != null)
			owner.adapter.notifyDataSetChanged();
		if (owner.handler != null)
			owner.handler.post(new PlayStatusRefreshTask(owner));
	}
}
