/*
 * Posted by BottomPlayFragment on menu events to show or hide the static empty-click overlay; it
 * does nothing if that view isn't bound yet.
 */
package com.galsaza.view.pagesmsccontent;

import android.view.View;

final class SetVisibilityRunnable implements Runnable {
	final BottomPlayFragment fragment;
	final boolean visible;

	SetVisibilityRunnable(BottomPlayFragment fragment, boolean visible) {
		this.fragment = fragment;
		this.visible = visible;
	}

	public final void run() {
		if (BottomPlayFragment.emptyClickView != null)
			BottomPlayFragment.emptyClickView.setVisibility(visible ? View.VISIBLE
					: View.GONE);
	}
}
