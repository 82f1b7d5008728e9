/*
 * Removes every child view from the vfrag container in the static bottom-bar root; rootView must
 * already be inflated.
 */
package com.galsaza.view.pagesmsccontent;

import android.view.ViewGroup;

import com.galsaza.OPURES.R;

final class ClearFragContainerRunnable implements
		Runnable {
	public final void run() {
		((ViewGroup) BottomPlayFragment.rootView.findViewById(R.id.vfrag))
				.removeAllViews();
	}
}
