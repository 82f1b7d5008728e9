/*
 * Pops the fragment back stack for any RhapsodyFragment. A fragment that is no longer attached to
 * an activity has no manager to pop, so the click then does nothing.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;

/**
 * A Rhapsody page's back button: back to the page before.
 */
final class BackClickListener implements View.OnClickListener {
	final RhapsodyFragment fragment;

	BackClickListener(RhapsodyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		if (fragment.getActivity() != null) {
			fragment.getActivity().getSupportFragmentManager().popBackStack();
		}
	}
}
