/*
 * Requests the next page for the host's current tab with the same keyword. A tab's page counter
 * moves on only if its last load reported more results; otherwise the same page is fetched again.
 * For example, on tab 2 with hasMoreTracks true and trackPage 3, trackPage becomes 4 before
 * searchTracks runs.
 */
package com.galsaza.view.pagesmsccontent.album;

final class LoadMoreRunnable implements Runnable {
	final PullRefreshListener wrapper;

	LoadMoreRunnable(PullRefreshListener wrapper) {
		super();
		this.wrapper = wrapper;
		return;
	}

	@Override
	public final void run() {
		if(this.wrapper.host.currentTab == 0) {
			if(this.wrapper.host.hasMoreAlbums) {
				++this.wrapper.host.albumPage;
			}

			this.wrapper.host.searchAlbums(this.wrapper.host.keyword);
		}
		else if(1 == this.wrapper.host.currentTab) {
			if(this.wrapper.host.hasMoreAnchors) {
				++this.wrapper.host.anchorPage;
			}

			this.wrapper.host.searchAnchors(this.wrapper.host.keyword);
		}
		else if(2 == this.wrapper.host.currentTab) {
			if(this.wrapper.host.hasMoreTracks) {
				++this.wrapper.host.trackPage;
			}

			this.wrapper.host.searchTracks(this.wrapper.host.keyword);
		}

		return;
	}
}
