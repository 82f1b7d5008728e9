/*
 * Builds the Rhapsody home page and tracks its loading. Once the activity exists, a fetch step is
 * posted, and each section's data comes back through its own callback field. The static show
 * methods read the stored lists from the fields here and push them into the adapters. A shared
 * counter starts at five and is lowered as sections finish; the loading message ends when it
 * reaches zero. The click listeners read the same fields, so a button or row does nothing useful
 * until its data has arrived.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.music.ListCallback;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.ArtistItem;
import com.galsaza.model.rhapsody.Genre2;
import com.galsaza.model.rhapsody.Playlist2;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.rhapsody.adapter.AlbumAdapter;
import com.galsaza.rhapsody.adapter.ArtistAdapter;
import com.galsaza.rhapsody.adapter.TrackAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Rhapsody home page, opened once signed in: the featured posts (their pictures turn every
 * five seconds), the top track, the new release, the featured artist and the genres to browse,
 * with buttons to the featured posts, the member's music and search.
 */
public final class RhapsodyMainFragment extends RhapsodyHeaderFragment {
	/** The home's sections still loading (top tracks, posts, new albums, artists, genres). */
	static int loading = 0;
	/**
	 * The featured posts; null until loaded, which also keeps the featured button inert.
	 */
	List<Playlist2> playlists = null;
	/**
	 * The post named in the featured title; a click on the title opens it.
	 */
	Playlist2 selectedPlaylist = null;
	Map<String, Playlist2> playlistCache = new HashMap<String, Playlist2>();
	List<Track> topTracks = null;
	List<Album> newAlbums = null;
	List<ArtistItem> featuredArtists = null;
	List<Genre2> browseGenres = null;
	ImageView featuredImage = null;
	TextView featuredTitle = null;
	Button featuredButton = null;
	Button myMusicButton = null;
	ListView tracksList = null;
	ListView albumsList = null;
	ListView artistsList = null;
	ListView genresList = null;
	TrackAdapter tracksAdapter = null;
	AlbumAdapter albumsAdapter = null;
	ArtistAdapter artistsAdapter = null;
	/**
	 * Created once with the first featured posts and stopped in onDestroy.
	 */
	ArtworkRotator rotator = null;
	/**
	 * One callback per section, each tied to this page.
	 */
	ListCallback<Track> topTracksCallback = new ItemListCallback(this);
	ListCallback<Playlist2> playlistsCallback = new PlaylistCallback(this);
	ListCallback<Album> albumsCallback = new NewReleaseCallback(this);
	ListCallback<ArtistItem> artistsCallback = new FeaturedCallback(this);
	ListCallback<Genre2> genresCallback = new GenresCallback(this);
	private final View.OnClickListener clickListener = new MainClickListener(this);

	public RhapsodyMainFragment() {
		super(R.layout.frag_rhapsody_main);
	}

	@Override
	public void initViews() {
		initHeader();
		((TextView) rootView.findViewById(R.id.vtitle)).setText(resources12.getString(R.string.napster_login).toUpperCase());
		featuredImage = (ImageView) rootView.findViewById(R.id.vfeatured_img);
		featuredTitle = (TextView) rootView.findViewById(R.id.vfeatured_title);
		featuredButton = (Button) rootView.findViewById(R.id.vfeatured);
		myMusicButton = (Button) rootView.findViewById(R.id.vmymusic);
		tracksList = (ListView) rootView.findViewById(R.id.vtracks);
		albumsList = (ListView) rootView.findViewById(R.id.valbums);
		artistsList = (ListView) rootView.findViewById(R.id.vartists);
		genresList = (ListView) rootView.findViewById(R.id.vgenres);
		tracksAdapter = new TrackAdapter(this);
		albumsAdapter = new AlbumAdapter(this);
		artistsAdapter = new ArtistAdapter(this);
		tracksList.setAdapter(tracksAdapter);
		albumsList.setAdapter(albumsAdapter);
		artistsList.setAdapter(artistsAdapter);
	}

	@Override
	public void bindListeners() {
		// The featured title is clickable too, opening the post it names.
		for (View button : new View[] { backButton, searchButton, featuredButton, myMusicButton, featuredTitle }) {
			button.setOnClickListener(clickListener);
		}
		// One item listener serves all four lists and tells them apart by the parent.
		MainItemClickListener items = new MainItemClickListener(this);
		tracksList.setOnItemClickListener(items);
		albumsList.setOnItemClickListener(items);
		artistsList.setOnItemClickListener(items);
		genresList.setOnItemClickListener(items);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The counter is static, so every instance shares it. It is set to five here each time the
		// page's activity is created, before any fetch is posted.
		loading = 5;
		handler.post(new FetchMissingDataRunnable(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the picture rotation together with the page; the rotator is null when no posts
		// ever loaded.
		if (rotator != null) {
			rotator.stopRotation();
		}
	}

	/** Ends the loading message once no section loads any more. */
	void finishLoadingIfReady() {
		// Checks for at most zero, not exactly zero, so an extra decrement still ends the message.
		if (loading <= 0) {
			com.galsaza.app.WAApplication.instance.showLoading(getActivity(), false, null);
		}
	}

	/** The top tracks, listed. */
	static void showTopTracks(RhapsodyMainFragment fragment) {
		fragment.tracksAdapter.setTracks(fragment.topTracks);
	}

	/** The featured posts: the first one shows and their pictures start turning. */
	static void showFeaturedPosts(RhapsodyMainFragment fragment) {
		// Needs at least one post, since the first one is read directly.
		fragment.selectedPlaylist = fragment.playlists.get(0);
		fragment.featuredTitle.setText(fragment.selectedPlaylist.name);
		// Only one rotator is ever started, even if posts arrive again.
		if (fragment.rotator == null) {
			fragment.rotator = new ArtworkRotator(fragment);
			fragment.rotator.start();
		}
	}

	/** The new releases, listed. */
	static void showNewReleases(RhapsodyMainFragment fragment) {
		fragment.albumsAdapter.setAlbums(fragment.newAlbums);
	}

	/** The featured artists, listed. */
	static void showFeaturedArtists(RhapsodyMainFragment fragment) {
		fragment.artistsAdapter.setItems(fragment.featuredArtists);
	}

	/** One section (posts, new albums, artists, top tracks) ended loading. */
	static void markPostsLoaded() {
		// The decrement alone does not end the loading message; that happens in
		// finishLoadingIfReady.
		loading--;
	}

	static void markNewReleasesLoaded() {
		loading--;
	}

	static void markArtistsLoaded() {
		loading--;
	}

	static void markTopTracksLoaded() {
		loading--;
	}
}
