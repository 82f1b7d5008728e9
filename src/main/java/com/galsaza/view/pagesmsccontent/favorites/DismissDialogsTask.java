/*
 * Wraps fragment.dismissDialogs in a Runnable so that update can post it to the fragment's
 * handler.
 */
package com.galsaza.view.pagesmsccontent.favorites;

final class DismissDialogsTask implements Runnable {
	final IHeartFragment fragment;

	DismissDialogsTask(IHeartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.dismissDialogs();
	}
}
