/*
 * Redraws the station list by notifying its adapter; it is posted on the handler when the screen
 * gets a fragment-hide menu event.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class RefreshRunnable2 implements Runnable {
	final StationListFragment owner;
	
	RefreshRunnable2(final StationListFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.adapter.notifyDataSetChanged();		
	}
}
