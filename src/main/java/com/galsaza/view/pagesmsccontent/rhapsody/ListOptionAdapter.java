/*
 * A click listener that pops the back stack for the featured page; nothing happens once the page
 * has no activity.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;

/**
 * The featured page's back button: back to the page before.
 */
final class ListOptionAdapter implements View.OnClickListener {
	final RhapsodyFeaturedFragment fragment;

	ListOptionAdapter(RhapsodyFeaturedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		if (fragment.getActivity() != null) {
			fragment.getActivity().getSupportFragmentManager().popBackStack();
		}
	}
}
