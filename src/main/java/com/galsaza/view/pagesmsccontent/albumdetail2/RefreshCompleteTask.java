/*
 * Runnable that ends the pull-to-refresh state of AddFragment's refreshView when run through a
 * handler.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

final class RefreshCompleteTask implements Runnable {
	final AddFragment owner;

	RefreshCompleteTask(AddFragment addfragment) {
		owner = addfragment;
	}

	@Override
	public final void run() {
		owner.refreshView.onRefreshComplete();
	}
}
