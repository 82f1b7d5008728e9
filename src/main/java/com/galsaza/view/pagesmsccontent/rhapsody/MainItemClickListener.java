/*
 * Routes a row click on one of the home page's four lists to its action, telling the lists apart
 * by comparing the parent against the owner's list fields. The position indexes straight into the
 * owner's matching data list, so that list must hold the same items in the same order as its
 * adapter.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.MusicTrack2;
import com.galsaza.model.rhapsody.StationConverter;
import com.galsaza.service.PlaybackService;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's rows: a top track plays the top tracks from it, a new release opens the album,
 * a featured artist the artist's page, a genre the genre's page.
 */
final class MainItemClickListener implements AdapterView.OnItemClickListener {
	final RhapsodyMainFragment owner;

	MainItemClickListener(RhapsodyMainFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RhapsodyFragment page = null;
		if (parent == owner.tracksList) {
			// The tracks play only when this returns false; otherwise the owner's upgrade prompt
			// takes the click.
			if (!owner.showUpgradeDialogIfNeeded()) {
				org.teleal.cling.support.c.a.a.d.a_2 request = new org.teleal.cling.support.c.a.a.d.a_2();
				request.b = owner.resources12.getString(com.galsaza.OPURES.R.string.more_tracks);
				request.c = "Rhapsody";
				request.d = String.format("http://api.rhapsody.com/v1/tracks/top?apikey=%s&limit=%s&offset=%s",
						"YOUR_API_KEY", owner.topTracks.size(), 0);
				// Every top track is converted in order, so the clicked position still points at
				// the same track in the queue.
				List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
				for (int i = 0; i < owner.topTracks.size(); i++) {
					tracks.add(StationConverter.convert(owner.topTracks.get(i)));
				}
				// Playback starts at the clicked row, and a loading dialog covers the wait.
				PlaybackService.playTracks(request, tracks, position);
				owner.showLoadingDialog2();
			}
		} else if (parent == owner.albumsList) {
			RhapsodyAlbumFragment album = new RhapsodyAlbumFragment();
			// A new release row opens the album at the same index in the owner's list.
			album.setAlbum(owner.newAlbums.get(position));
			page = album;
		} else if (parent == owner.artistsList) {
			ArtistDetailFragment artist = new ArtistDetailFragment();
			artist.setArtist(owner.featuredArtists.get(position));
			page = artist;
		} else if (parent == owner.genresList) {
			GenreDetailFragment genre = new GenreDetailFragment();
			genre.setGenre(owner.browseGenres.get(position));
			page = genre;
		}
		if (page != null) {
			RhapsodyFragment.replaceContentFragment(owner.getActivity(), page);
		}
	}
}
