/*
 * Turns a click on one of the home page's buttons into navigation. It compares the clicked view
 * against the owner's button fields, builds the matching Rhapsody page and hands it to the shared
 * content replacement. The back button instead switches the hosting pager activity to its first
 * tab.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;

import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

/**
 * The home page's buttons: back to the devices, search, the featured posts, the member's music,
 * and the featured post shown.
 */
final class MainClickListener implements View.OnClickListener {
	final RhapsodyMainFragment owner;

	MainClickListener(RhapsodyMainFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		RhapsodyFragment page = null;
		if (view == owner.backButton) {
			// Back only works inside the pager activity; under any other host the click does
			// nothing.
			if (owner.getActivity() instanceof MusicContentPagersActivity) {
				((MusicContentPagersActivity) owner.getActivity()).navigateToTab(0);
			}
		} else if (view == owner.searchButton) {
			page = new SearchFragment();
		} else if (view == owner.featuredButton && owner.playlists != null) {
			// Reached only once the home page's posts have loaded; before that the click falls
			// through and no page opens.
			RhapsodyFeaturedFragment featured = new RhapsodyFeaturedFragment();
			featured.setItems(owner.playlists);
			featured.selectStaffPicksTab();
			page = featured;
		} else if (view == owner.myMusicButton) {
			page = new RhapsodyMyMusicFragment();
		} else if (view == owner.featuredTitle && owner.selectedPlaylist != null) {
			PlaylistFragment post = new PlaylistFragment();
			post.setPlaylist(owner.selectedPlaylist);
			page = post;
		}
		// Stays null when no branch matched or the needed data is not loaded yet, so such a click
		// is ignored.
		if (page != null) {
			RhapsodyFragment.replaceContentFragment(owner.getActivity(), page);
		}
	}
}
