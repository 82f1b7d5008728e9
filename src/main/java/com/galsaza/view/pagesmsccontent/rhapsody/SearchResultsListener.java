/*
 * Receives quick-search responses and updates the search screen's sections. A response is applied
 * only when its keyword still equals the text in the search box. The screen then switches from the
 * searching layout to the result layout and fills the list and adapter for the response's
 * category. Errors hide the failed category's section.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;

import com.galsaza.action.music.SearchListener;

import java.util.List;

final class SearchResultsListener
		implements SearchListener {
	final SearchFragment fragment;

	SearchResultsListener(SearchFragment searchFragment) {
		fragment = searchFragment;
	}

	@Override
	public final void onError(String type) {
		// Unknown type strings leave all sections as they are.
		if (type.equals("artist"))
			fragment.artistsResultLayout.setVisibility(View.GONE);
		else if (type.equals("track"))
			fragment.tracksResultLayout.setVisibility(View.GONE);
		else if (type.equals("album"))
			fragment.albumsResultLayout.setVisibility(View.GONE);
		else if (type.equals("playlist"))
			fragment.playlistsResultLayout.setVisibility(View.GONE);
	}

	@Override
	@SuppressWarnings({"rawtypes", "unchecked"})
	public final void onResults(List results, String type, String keyword) {
		// results for an outdated keyword are dropped
		if (keyword.equals(fragment.searchEditText.getText().toString())) {
			// Any matching response switches the screen from the searching state to results, even
			// before the other three categories have answered; those sections keep their earlier
			// state until their own response arrives.
			fragment.searchingLayout.setVisibility(View.GONE);
			fragment.searchResultLayout.setVisibility(View.VISIBLE);
			// For example, after typing "ab" then "abc", answers for "ab" fail the keyword check,
			// and only answers for "abc" reach these branches.
			if (type.equals("artist")) {
				int visibility;
				if ((results != null) && (results.size() != 0)) {
					// Empty or null results hide the
					// section.
					visibility = View.VISIBLE;
				} else {
					visibility = View.GONE;
				}
				fragment.artistsResultLayout.setVisibility(visibility);
				// The list is stored on the fragment as well as in the adapter, so click positions
				// index the same items the rows show.
				fragment.artists = results;
				fragment.artistsAdapter.setItems(results);
			} else if (type.equals("track")) {
				int visibility;
				if ((results != null) && (results.size() != 0)) {
					visibility = View.VISIBLE;
				} else {
					visibility = View.GONE;
				}
				fragment.tracksResultLayout.setVisibility(visibility);
				fragment.tracks = results;
				fragment.tracksAdapter.setTracks(results);
			} else if (type.equals("album")) {
				int visibility;
				if ((results != null) && (results.size() != 0)) {
					visibility = View.VISIBLE;
				} else {
					visibility = View.GONE;
				}
				fragment.albumsResultLayout.setVisibility(visibility);
				fragment.albums = results;
				fragment.albumsAdapter.setAlbums(results);
			} else {
				int visibility;
				if (type.equals("playlist")) {
					if ((results != null) && (results.size() != 0)) {
						visibility = View.VISIBLE;
					} else {
						visibility = View.GONE;
					}
					fragment.playlistsResultLayout.setVisibility(visibility);
					fragment.playlists = results;
					fragment.playlistsAdapter.setData(results);
				}
			}
		} else if (fragment.searchEditText.getText().length() == 0) {
			// A stale response hides both layouts only once the box is cleared; while a newer
			// query is pending, its searching state stays.
			fragment.searchingLayout.setVisibility(View.GONE);
			fragment.searchResultLayout.setVisibility(View.GONE);
		}
	}
}
