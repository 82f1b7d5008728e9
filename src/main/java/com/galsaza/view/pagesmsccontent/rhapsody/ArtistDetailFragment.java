/*
 * Builds a Rhapsody artist page from its layout and fills it from callbacks. setArtist must come
 * before the page opens, because initViews reads artistName and onEnterAnimationEnd loads only
 * when artist is set. After the enter animation a loading message appears and TrackRequestRunnable
 * is posted. Callbacks such as ArtistTopTracksCallback store results in the fields and call
 * refreshViews, which hides the spinner and shows only the tabs that have rows. The static helpers
 * take the fragment as an argument, and the package's listener and callback classes call them.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.music.DetailCallback;
import com.galsaza.action.music.FetchCallback;
import com.galsaza.action.music.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayRequest;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.ArtistItem;
import com.galsaza.model.rhapsody.SimilarArtist;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.rhapsody.adapter.AlbumAdapter;
import com.galsaza.rhapsody.adapter.ArtistAdapter;
import com.galsaza.rhapsody.adapter.TrackAdapter;
import com.galsaza.service.PlaybackService;

import java.util.ArrayList;
import java.util.List;

/**
 * A Rhapsody artist's page: its top tracks (a tap opens a track's menu, a row plays it), its top
 * albums (a tap opens the album), similar artists, and buttons to play the top tracks, play or
 * pause, keep them as a preset, and read the artist's bio.
 */
public final class ArtistDetailFragment extends RhapsodyHeaderFragment {
	/**
	 * Set by setArtist. While it is null, onEnterAnimationEnd loads nothing and sendPlayRequest
	 * does nothing.
	 */
	ArtistItem artist = null;
	/**
	 * Empty until setArtist runs; initViews shows it upper-cased as the title.
	 */
	String artistName = "";
	/**
	 * Replaced only by a non-empty top-tracks result, so null means none have arrived yet;
	 * refreshViews, togglePlayback, playAlbum and sendPlayRequest all read it.
	 */
	List<Track> tracks = null;
	List<Album> albums = null;
	SimilarArtist similarArtists = null;
	TrackAdapter tracksAdapter = null;
	AlbumAdapter albumsAdapter = null;
	ArtistAdapter artistsAdapter = null;
	ListView tracksListView = null;
	ListView albumsListView = null;
	/**
	 * The similar artists' list. It stays null until createListView runs, and refreshViews checks
	 * it before reading artistsAdapter.
	 */
	ListView listView = null;
	Button bioButton = null;
	Button playButton = null;
	Button playPauseButton = null;
	Button queueButton = null;
	Button tracksTabButton = null;
	Button albumsTabButton = null;
	Button similarTabButton = null;
	/**
	 * Created together with the fragment, so these callbacks already exist when any request is
	 * made.
	 */
	ListCallback<Track> topTracksCallback = new ArtistTopTracksCallback(this);
	ListCallback<Album> topAlbumsCallback = new AlbumListCallback(this);
	DetailCallback albumCallback = null;
	FetchCallback artistCallback = null;
	FetchCallback similarArtistsCallback = new SearchResultCallback(this);
	/**
	 * One shared listener that bindListeners sets on every header and tab button.
	 */
	private final View.OnClickListener clickListener = new ArtistHeaderClickListener(this);

	public void setArtist(ArtistItem artist) {
		this.artist = artist;
		// The artist is dereferenced here, so a null argument throws.
		this.artistName = artist.name;
	}

	public void setSelectedItem(ArtistItem artist) {
		setArtist(artist);
	}

	public ArtistDetailFragment() {
		super(R.layout.frag_rhapsody_artist);
	}

	@Override
	public void initViews() {
		initHeader();
		((TextView) rootView.findViewById(R.id.vtitle)).setText(artistName.toUpperCase());
		playButton = (Button) rootView.findViewById(R.id.vplay);
		playPauseButton = (Button) rootView.findViewById(R.id.vplay_pause);
		queueButton = (Button) rootView.findViewById(R.id.vpreset);
		bioButton = (Button) rootView.findViewById(R.id.vbio);
		tracksTabButton = (Button) rootView.findViewById(R.id.vtracks_tab);
		albumsTabButton = (Button) rootView.findViewById(R.id.valbums_tab);
		similarTabButton = (Button) rootView.findViewById(R.id.vsimilar_tab);
		tracksListView = (ListView) rootView.findViewById(R.id.vlist);
		tracksAdapter = new TrackAdapter(this);
		// Track row callbacks go to ArtistTracksCallback, which is separate from the row item
		// click listener set in bindListeners.
		tracksAdapter.setTrackClickCallback(new ArtistTracksCallback(this));
		tracksListView.setAdapter(tracksAdapter);
	}

	@Override
	public void bindListeners() {
		// Every button must already have been found, so bindListeners has to follow initViews; a
		// view missing from the layout would make setOnClickListener throw a NullPointerException.
		for (View button : new View[] { backButton, searchButton, bioButton, playButton, playPauseButton, queueButton,
				tracksTabButton, albumsTabButton, similarTabButton }) {
			button.setOnClickListener(clickListener);
		}
		tracksListView.setOnItemClickListener(new TopTracksItemClickListener(this));
	}

	@Override
	protected void onEnterAnimationEnd() {
		super.onEnterAnimationEnd();
		if (artist != null) {
			// Loading waits until the enter animation has ended, and the request itself is then
			// delayed a further 150 ms on the handler.
			showLoadingMessage(resources12.getString(R.string.loading), 5000L);
			handler.postDelayed(new TrackRequestRunnable(this), 150L);
		}
	}

	/** The top albums' list, bound to its adapter; its rows open the album. */
	static void createAlbumsView(ArtistDetailFragment fragment) {
		// initViews does not call this, so albumsListView and albumsAdapter stay null until it is
		// called.
		fragment.albumsListView = (ListView) fragment.rootView.findViewById(R.id.valbums);
		fragment.albumsAdapter = new AlbumAdapter(fragment);
		fragment.albumsListView.setAdapter(fragment.albumsAdapter);
		fragment.albumsListView.setOnItemClickListener(new ArtistAlbumClickListener(fragment));
	}

	/** The similar artists' list, bound to its adapter; its rows open the artist. */
	static void createListView(ArtistDetailFragment fragment) {
		// Until this runs, listView stays null and refreshViews hides the similar tab.
		fragment.listView = (ListView) fragment.rootView.findViewById(R.id.vsimilar);
		fragment.artistsAdapter = new ArtistAdapter(fragment);
		fragment.listView.setAdapter(fragment.artistsAdapter);
		fragment.listView.setOnItemClickListener(new ArtistAlbumItemClickListener(fragment));
	}

	/** A list's load ended; the page's loading message goes with refreshViews. */
	static void hideTracksLoading() {
	}

	static void hideAlbumsLoading() {
	}

	/** Shows the sections that have rows, and ends the loading message. */
	static void refreshViews(ArtistDetailFragment fragment) {
		// The spinner is hidden before the rootView check, so it goes away even when the view is
		// gone.
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		if (fragment.rootView == null) {
			return;
		}
		boolean hasTracks = fragment.tracks != null && fragment.tracks.size() > 0;
		boolean hasAlbums = fragment.albums != null && fragment.albums.size() > 0;
		// Similar artists are counted through the adapter rather than a field, and only once
		// listView is set; createListView sets artistsAdapter together with listView.
		boolean hasSimilar = fragment.listView != null && fragment.artistsAdapter.getCount() > 0;
		// GONE rather than INVISIBLE, so an empty section takes no space; for example, 10 tracks
		// and no albums leave the albums tab hidden.
		fragment.tracksTabButton.setVisibility(hasTracks ? View.VISIBLE : View.GONE);
		fragment.albumsTabButton.setVisibility(hasAlbums ? View.VISIBLE : View.GONE);
		fragment.similarTabButton.setVisibility(hasSimilar ? View.VISIBLE : View.GONE);
		// Finishes by updating the play and pause icon for the current tracks.
		refreshTrackList(fragment, fragment.tracks);
	}

	/** The play and pause button shows whether one of the tracks plays. */
	static void refreshTrackList(ArtistDetailFragment fragment, List<Track> list) {
		boolean playing = false;
		// The null test sits in the loop condition, so a null list leaves playing false; the |=
		// keeps it true once any track matches isPlayingStation.
		for (int i = 0; list != null && i < list.size(); i++) {
			playing |= isPlayingStation(list.get(i).id);
		}
		fragment.playPauseButton.setBackgroundResource(playing ? R.drawable.select_icon_mymusic_play
				: R.drawable.select_icon_mymusic_pause);
	}

	/** Plays the artist's top tracks from the first. */
	static void playAlbum(ArtistDetailFragment fragment) {
		// With no top tracks loaded, nothing happens.
		if (fragment.tracks != null && fragment.tracks.size() > 0) {
			// Uses the row click handler at position 0, so the play button and a tap on the first
			// row take the same path.
			new TopTracksItemClickListener(fragment).onItemClick(null, null, 0, 0);
		}
	}

	/** Pauses the artist's track that plays, or plays it on; else plays the top tracks. */
	static void togglePlayback(ArtistDetailFragment fragment) {
		// The same scan as refreshTrackList: it checks whether any top track matches
		// isPlayingStation.
		boolean playing = false;
		for (int i = 0; fragment.tracks != null && i < fragment.tracks.size(); i++) {
			playing |= isPlayingStation(fragment.tracks.get(i).id);
		}
		// If no top track is playing, they start from the first. Otherwise the speaker's status
		// string decides: "PLAYING" pauses, and any other status resumes.
		if (!playing) {
			playAlbum(fragment);
		} else if ("PLAYING".equals(WAApplication.instance.activeDevice.playerStatus.getPlayStatus())) {
			WAApplication.instance.getPlayController().pause();
		} else {
			WAApplication.instance.getPlayController().play();
		}
	}

	/** Keeps the artist's top tracks as a preset of the speaker. */
	static void sendPlayRequest(ArtistDetailFragment fragment) {
		// Needs the artist and at least one loaded top track; otherwise nothing is saved.
		if (fragment.artist != null && fragment.tracks != null && fragment.tracks.size() > 0) {
			PlayRequest request = new PlayRequest();
			request.activity = fragment.getActivity();
			request.rootView = fragment.rootView;
			// The request addresses the artist's top tracks by the artist's id, with a limit of
			// 100.
			request.url = String.format("http://api.rhapsody.com/v1/artists/%s/tracks/top?apikey=%s&limit=%s",
					fragment.artist.id, "YOUR_RHAPSODY_API_KEY", 100);
			request.title = fragment.artist.name;
			request.name = fragment.artist.name;
			request.source = "Rhapsody";
			request.sourceName = "Rhapsody";
			// The loaded top tracks are not copied in; the track list is left empty.
			request.tracks = new ArrayList<MusicTrack2>();
			fragment.addToPreset(request);
		}
	}
}
