/*
 * Runs the quick search on each change to the search box text. It first updates the clear button
 * and the hint, searching and result layouts for the new text. Empty text stops there. Otherwise
 * it sends four MusicApi searches, one per category with a limit of 3 results each, all to the
 * fragment's shared SearchResultsListener.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.action.music.MusicApi;
import com.galsaza.view.alarm.util.StringUtils;

final class SearchTextWatcher
		implements TextWatcher {
	final SearchFragment fragment;

	SearchTextWatcher(SearchFragment searchFragment) {
		fragment = searchFragment;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// Only logs the new text.
		Log.i("afterTextChanged", editable.toString());
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
		Log.i("onTextChanged",
				text.toString() + "    " + "i:" + start
						+ "  " + "i1:" + before + "  " + "i2:" + count);
		String str = text.toString();
		// The clear button is shown only while there is text to clear.
		if (StringUtils.isEmpty(str)) {
			fragment.clearButton.setVisibility(View.GONE);
		} else {
			fragment.clearButton.setVisibility(View.VISIBLE);
		}
		// The hint is hidden after any change, even after the box is emptied again.
		fragment.searchHintLayout.setVisibility(View.GONE);
		if (StringUtils.isEmpty(str)) {
			fragment.searchingLayout.setVisibility(View.GONE);
			fragment.searchResultLayout.setVisibility(View.GONE);
		} else {
			// The searching message quotes the current text, and old results are hidden until
			// SearchResultsListener receives answers for this keyword.
			fragment.loadingText.setText(fragment.resources.getString(R.string.beingSearching)
					+ "'" + str + "'");
			fragment.searchingLayout.setVisibility(View.VISIBLE);
			fragment.searchResultLayout.setVisibility(View.GONE);
		}
		// Empty text sends no search, so responses that arrive later are handled by the listener's
		// empty-box branch.
		if (StringUtils.isEmpty(str)) {
			fragment.searchResultLayout.setVisibility(View.GONE);
			return;
		}
		if (fragment.searchCallback == null)
			fragment.searchCallback = new SearchResultsListener(fragment);
		// Each keystroke sends four requests; responses for text that has since changed are
		// dropped by the keyword check in SearchResultsListener.
		MusicApi.search(3, str, "artist", fragment.searchCallback);
		MusicApi.search(3, str, "track", fragment.searchCallback);
		MusicApi.search(3, str, "album", fragment.searchCallback);
		MusicApi.search(3, str, "playlist", fragment.searchCallback);
	}
}
