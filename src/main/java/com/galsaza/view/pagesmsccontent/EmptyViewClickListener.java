/*
 * Handles taps on the bottom bar's empty-area overlay. Only when WAApplication.counter is zero
 * does it switch the pager to tab 1 and hide the overlay.
 */
package com.galsaza.view.pagesmsccontent;

import android.view.View;

import com.galsaza.app.WAApplication;

final class EmptyViewClickListener implements
		View.OnClickListener {
	final BottomPlayFragment fragment;

	@Override
	public final void onClick(View v) {
		if (WAApplication.counter == 0) {
			((MusicContentPagersActivity) fragment
					.getActivity()).navigateToTab(1);
			BottomPlayFragment.emptyClickView.setVisibility(View.GONE);
		}
	}

	EmptyViewClickListener(BottomPlayFragment fragment) {
		this.fragment = fragment;
	}
}
