package com.galsaza.view.pagesmsccontent.mymusic;

/**
 * Posted runnable that matches the owner's empty view to its adapter; skipped while the adapter is
 * null.
 */
final class EmptyStateUpdater implements Runnable {
	final ContentDirectoryFragment owner;
	
	EmptyStateUpdater(ContentDirectoryFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		if(owner.contentAdapter != null) {
			// show the empty placeholder when there is nothing to list
			boolean empty = ( owner.contentAdapter.getCount() == 0 );
			owner.showEmptyView(owner.rootView, empty);
		}
	}
}
