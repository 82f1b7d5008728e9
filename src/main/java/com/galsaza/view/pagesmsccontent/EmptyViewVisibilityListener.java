/*
 * Click listener that passes taps on to the list fragment's onEmptyViewClick, whichever view was
 * clicked.
 */
package com.galsaza.view.pagesmsccontent;

import android.view.View;

final class EmptyViewVisibilityListener implements
		View.OnClickListener {
	final PlayableListFragment fragment;

	EmptyViewVisibilityListener(
			PlayableListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.onEmptyViewClick();
	}
}
