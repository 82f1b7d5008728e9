/*
 * Runnable that redraws the USB song list, and skips the redraw while the fragment's adapter has
 * not been created yet.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

final class RefreshListTask implements Runnable {
	RefreshListTask(UsbFolderFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		if (fragment.adapter != null) {
			fragment.adapter.notifyDataSetChanged();
		}
	}

	private final UsbFolderFragment fragment;
}
