/*
 * Handles taps on the search screen's cancel, clear and four "more" buttons, telling them apart by
 * comparing the clicked view with the fragment's fields. Cancel pops the activity's fragment back
 * stack. Clear empties the search box. Each more button opens a MoreResultsFragment for the
 * current text with type 0 to 3 for artists, tracks, albums or playlists.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.view.alarm.util.StringUtils;

final class SearchClickListener implements View.OnClickListener {
	final SearchFragment fragment;

	SearchClickListener(SearchFragment searchFragment) {
		fragment = searchFragment;
	}

	@Override
	public final void onClick(View view) {
		// Identity comparison with the fragment's own view fields; a view that matches none of
		// them is ignored.
		if (view == fragment.cancelText) {
			FragmentActivity fragmentActivity = fragment.getActivity();
			// Nothing is popped when the fragment is no longer attached to an activity.
			if ((fragmentActivity != null)
					&& (fragmentActivity.getSupportFragmentManager() != null))
				fragmentActivity.getSupportFragmentManager().popBackStack();
		} else if (view == fragment.clearButton) {
			// Emptying the box also fires the fragment's SearchTextWatcher, which hides the clear
			// button and both the searching and result layouts.
			fragment.searchEditText.setText("");
		} else if (view == fragment.moreArtistsButton) {
			String keyword = fragment.searchEditText.getText().toString();
			// An empty search box opens nothing.
			if (!StringUtils.isEmpty(keyword)) {
				MoreResultsFragment moreResults = new MoreResultsFragment();
				moreResults.setKeyword(keyword);
				moreResults.setType(0);
				RhapsodyFragment.replaceContentFragment(fragment.getActivity(), moreResults);
			}
		} else if (view == fragment.moreTracksButton) {
			String keyword = fragment.searchEditText.getText().toString();
			if (!StringUtils.isEmpty(keyword)) {
				MoreResultsFragment moreResults = new MoreResultsFragment();
				moreResults.setKeyword(keyword);
				moreResults.setType(1);
				RhapsodyFragment.replaceContentFragment(fragment.getActivity(), moreResults);
			}
		} else if (view == fragment.moreAlbumsButton) {
			String keyword = fragment.searchEditText.getText().toString();
			if (!StringUtils.isEmpty(keyword)) {
				MoreResultsFragment moreResults = new MoreResultsFragment();
				moreResults.setKeyword(keyword);
				moreResults.setType(2);
				RhapsodyFragment.replaceContentFragment(fragment.getActivity(), moreResults);
			}
		} else if (view == fragment.morePlaylistsButton) {
			String keyword = fragment.searchEditText.getText().toString();
			if (!StringUtils.isEmpty(keyword)) {
				MoreResultsFragment moreResults = new MoreResultsFragment();
				moreResults.setKeyword(keyword);
				moreResults.setType(3);
				RhapsodyFragment.replaceContentFragment(fragment.getActivity(), moreResults);
			}
		}
	}
}
