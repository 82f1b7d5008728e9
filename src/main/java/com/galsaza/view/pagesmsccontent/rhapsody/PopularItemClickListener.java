/*
 * Opens a page from the genre page's fixed four-cell grid, chosen by position: 0 for artists, 1
 * for featured posts, 2 for albums and 3 for stations.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

/**
 * The genre page's popular grid: its artists, its featured posts, its albums and its stations,
 * each opens its page.
 */
final class PopularItemClickListener implements AdapterView.OnItemClickListener {
	final GenreDetailFragment fragment;

	PopularItemClickListener(GenreDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RhapsodyFragment page = null;
		if (position == 0) {
			ArtistGridFragment artists = new ArtistGridFragment();
			artists.setArtist(fragment.genre);
			page = artists;
		} else if (position == 1 && fragment.genres != null) {
			RhapsodyFeaturedFragment featured = new RhapsodyFeaturedFragment();
			featured.setItems(fragment.genres);
			featured.selectStaffPicksTab();
			page = featured;
		} else if (position == 2 && fragment.albumsList != null) {
			ArtistAlbumsFragment albums = new ArtistAlbumsFragment();
			albums.setAlbums(fragment.albumsList);
			page = albums;
		} else if (position == 3) {
			StationListFragment stations = new StationListFragment();
			stations.setGenre(fragment.genre);
			// The stations list is passed as it stands and may still be null.
			stations.setStations(fragment.stationsList);
			page = stations;
		}
		if (page != null) {
			RhapsodyFragment.replaceContentFragment(fragment.getActivity(), page);
		}
	}
}
