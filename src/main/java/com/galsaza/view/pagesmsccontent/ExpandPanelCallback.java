/*
 * Play-bar click callback whose action expands the shared sliding panel, and does nothing if that
 * static layout hasn't been built yet.
 */
package com.galsaza.view.pagesmsccontent;

final class ExpandPanelCallback extends
		PlaybackClickListener {
	final BottomPlayFragment fragment;

	ExpandPanelCallback(BottomPlayFragment fragment) {
		super(fragment);
		this.fragment = fragment;
	}

	@Override
	public final void onAction() {
		if (BottomPlayFragment.slidingLayout != null) {
			BottomPlayFragment.slidingLayout.expandPanel();
		}
	}
}
