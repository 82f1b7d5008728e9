/*
 * Refreshes the host's list, then queues a PlayStatusTask on the host handler so the play icon is
 * updated after the refresh.
 */
package com.galsaza.view.pagesmsccontent.albumtracks;

final class ReloadTask implements Runnable {
	final AlbumTracksFragment host;

	ReloadTask(AlbumTracksFragment host) {
		this.host = host;
	}

	@Override
	public final void run() {
		host.refreshList();
		host.handler.post(new PlayStatusTask(host));
	}
}
