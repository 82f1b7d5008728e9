/*
 * Scrolls the song list to the first row for a side bar letter, using the adapter and list held by
 * its PageOneUpdater.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import android.util.Log;

import com.galsaza.view.SideBarListener;

final class SideBarListener2 implements SideBarListener {
	@Override
	public final void onTouchingLetterChanged(String s) {
		Log.i("SIDE_BAR", s);
		
		// Only the first character is used, so s must be non-empty. A result of -1 leaves the list
		// where it is.
		int i = updater.adapter.findPositionForLetter(s.charAt(0));
		if (i != -1) {
			updater.owner.listView.setSelection(i);
			updater.owner.listView.smoothScrollToPosition(i);
		}
		
	}
	
	SideBarListener2(PageOneUpdater updater) {
		this.updater = updater;
	}
	
	final PageOneUpdater updater;
}
