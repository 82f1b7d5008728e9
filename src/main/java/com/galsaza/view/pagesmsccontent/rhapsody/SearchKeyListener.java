/*
 * Hides the soft keyboard when Enter is pressed in the search box, and does not consume the key
 * event.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.KeyEvent;
import android.view.View;

final class SearchKeyListener implements View.OnKeyListener {
	final SearchFragment fragment;

	SearchKeyListener(SearchFragment searchFragment) {
		fragment = searchFragment;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_ENTER)
			fragment.hideKeyboard();
		// Returning false leaves the key event unconsumed, so the edit text still applies its
		// default handling.
		return handled;
	}
}
