/*
 * Updates the playlists page's index title as the list scrolls. It shows the sort letter of the
 * row that starts the section holding the first visible row.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.widget.AbsListView;

/**
 * Keeps the playlists page's index title on the letter of the first row in sight.
 */
final class PlaylistsScrollListener implements AbsListView.OnScrollListener {
	final RhapsodyMyPlaylistsFragment fragment;

	PlaylistsScrollListener(RhapsodyMyPlaylistsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		int section = fragment.getSectionForPosition(first);
		int position = fragment.getPositionForSection(section);
		// Either lookup returns -1 when no section applies, and the title then keeps its current
		// letter.
		if (section != -1 && position != -1) {
			fragment.catalogTitle.setText(fragment.playlists.get(position).getSortLetter());
		}
	}
}
