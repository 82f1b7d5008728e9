/*
 * Handles the more-results page's header buttons: back pops the fragment back stack, and search
 * opens a new search page in the content area.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;

/**
 * The more-results page's buttons: back, and search.
 */
final class MoreResultsClickListener implements View.OnClickListener {
	final MoreResultsFragment fragment;

	MoreResultsClickListener(MoreResultsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		if (view == fragment.backButton) {
			// A detached fragment has no activity, so back is ignored then.
			if (fragment.getActivity() != null) {
				fragment.getActivity().getSupportFragmentManager().popBackStack();
			}
		} else if (view == fragment.moreButton) {
			RhapsodyFragment.replaceContentFragment(fragment.getActivity(), new SearchFragment());
		}
	}
}
