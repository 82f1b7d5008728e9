/*
 * Shows one editorial post and the sections it points to. Loading starts after the enter
 * animation: reload shows a loading message and, after a short delay, posts a load step. That step
 * fills the header and starts separate requests for the first playlist's tracks, each album and
 * each related post. Album and related-post requests may answer in any order, so results are kept
 * in maps keyed by id and the visible lists are rebuilt in the post's own order. The reload,
 * source, related and header views share one click listener.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.music.MusicApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.Playlist;
import com.galsaza.model.rhapsody.Playlist2;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.rhapsody.adapter.AlbumAdapter;
import com.galsaza.rhapsody.adapter.PostListAdapter;
import com.galsaza.rhapsody.adapter.TrackAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * An editorial post of Rhapsody: its text with links to the playlists and albums it is about
 * (written "name (id)"), the tracks of its playlist, its albums and the related posts. Its source
 * button opens the post's playlist (or album); a failed load offers to load again.
 */
public final class PlaylistFragment extends RhapsodyHeaderFragment {
	/**
	 * The post to show, set by setPlaylist before the page is shown; loading does nothing while it
	 * is null.
	 */
	Playlist2 playlist = null;
	List<Track> tracks = null;
	/**
	 * The albums shown, rebuilt in the post's order from the loaded albums by updateAlbumViews.
	 */
	List<Album> albumList = new ArrayList<Album>();
	List<Playlist2> relatedPlaylists = new ArrayList<Playlist2>();
	/**
	 * Albums and related posts that have loaded, keyed by their id; both maps are cleared when a
	 * new round of requests starts.
	 */
	Map<String, Album> albumMap = new HashMap<String, Album>();
	Map<String, Playlist2> playlistMap = new HashMap<String, Playlist2>();
	boolean loadFailed = false;
	LoadCallback loadCallback = null;
	TextView reloadView = null;
	TextView sourceView = null;
	TextView relatedView = null;
	TextView descriptionView = null;
	TrackAdapter tracksAdapter = null;
	AlbumAdapter albumsAdapter = null;
	PostListAdapter relatedAdapter = null;
	/**
	 * One listener serves every button here and tells them apart by which view was clicked.
	 */
	private final View.OnClickListener clickListener = new ContentClickListener(this);

	public void setPlaylist(Playlist2 playlist) {
		this.playlist = playlist;
	}

	public PlaylistFragment() {
		super(R.layout.frag_rhapsody_post);
	}

	@Override
	public void initViews() {
		initHeader();
		descriptionView = (TextView) rootView.findViewById(R.id.vdescription);
		sourceView = (TextView) rootView.findViewById(R.id.vsource);
		reloadView = (TextView) rootView.findViewById(R.id.vreload);
		relatedView = (TextView) rootView.findViewById(R.id.vrelated);
		tracksAdapter = new TrackAdapter(this);
		albumsAdapter = new AlbumAdapter(this);
		relatedAdapter = new PostListAdapter(this);
		((ListView) rootView.findViewById(R.id.vlist)).setAdapter(tracksAdapter);
		((ListView) rootView.findViewById(R.id.valbums)).setAdapter(albumsAdapter);
		((ListView) rootView.findViewById(R.id.vsimilar)).setAdapter(relatedAdapter);
		((TextView) rootView.findViewById(R.id.vtitle)).setText(playlist == null ? "" : playlist.name.toUpperCase());
	}

	@Override
	public void bindListeners() {
		// Runs after initViews, which found these views, so none of them is null here.
		for (View view : new View[] { backButton, searchButton, reloadView, sourceView, relatedView }) {
			view.setOnClickListener(clickListener);
		}
		((ListView) rootView.findViewById(R.id.valbums)).setOnItemClickListener(new AlbumItemClickListener2(this));
		((ListView) rootView.findViewById(R.id.vsimilar)).setOnItemClickListener(new SubItemClickListener(this));
	}

	@Override
	protected void onEnterAnimationEnd() {
		super.onEnterAnimationEnd();
		// Loading waits until the page has slid in.
		reload(this);
	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		// When the menu reports a fragment being hidden, the page refreshes through the handler
		// rather than directly inside the notification.
		if (data instanceof MenuEvent && ((MenuEvent) data).getType() == MenuEventType.TYPE_FRAGMENT_HIDE) {
			handler.post(new RefreshRunnable(this));
		}
	}

	/** Loads the post (again). */
	static void reload(PlaylistFragment fragment) {
		// Without a post there is nothing to load, and the reload button keeps its state.
		if (fragment.playlist != null) {
			fragment.reloadView.setVisibility(View.GONE);
			fragment.showLoadingMessage(fragment.resources12.getString(R.string.loading), 5000L);
			// The short delay lets the loading message appear before the load step runs.
			fragment.handler.postDelayed(new LoadRunnable(fragment), 150L);
		}
	}

	void finishLoading() {
		WAApplication.instance.showLoading(getActivity(), false, null);
	}

	static void hideLoading(PlaylistFragment fragment) {
		fragment.finishLoading();
	}

	static void showFailState(PlaylistFragment fragment) {
		fragment.reloadView.setVisibility(View.VISIBLE);
	}

	static void clearSections(PlaylistFragment fragment) {
		fragment.tracksAdapter.setTracks(null);
		fragment.albumsAdapter.setAlbums(null);
		fragment.relatedAdapter.setItems(null);
	}

	/** The source button shows when the post has a playlist or album, the related one with related posts. */
	void refreshPlaylistInfo() {
		// Expects the post's lists to be non-null; empty playlist and album lists hide the source
		// button.
		boolean source = playlist.playlists.size() > 0 || playlist.albums.size() > 0;
		sourceView.setVisibility(source ? View.VISIBLE : View.GONE);
		relatedView.setVisibility(playlist.subPlaylists.size() > 0 ? View.VISIBLE : View.GONE);
	}

	/** The post's title and text, with a link to each of its playlists and albums. */
	static void populateHeader(PlaylistFragment fragment, Playlist2 post) {
		((TextView) fragment.rootView.findViewById(R.id.vtitle)).setText(post.name.toUpperCase());
		fragment.descriptionView.setText(post.description);
		// Each link reads "name (id)", for example "Blue (42)", the same shape that extractName
		// and extractId split.
		List<String> links = new ArrayList<String>();
		for (Playlist playlist : post.playlists) {
			links.add(playlist.name + " (" + playlist.id + ")");
		}
		for (Album album : post.albums) {
			links.add(album.name + " (" + album.id + ")");
		}
		for (String link : links) {
			SpannableString text = new SpannableString(link);
			text.setSpan(new LinkSpan(fragment, link), 0, link.length(), 33);
			// Each link goes on its own line after the text.
			fragment.descriptionView.append("\n");
			fragment.descriptionView.append(text);
		}
		// Without this movement method the link spans would not react to taps.
		fragment.descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/** The tracks of the post's first playlist. */
	static void populateTracks(PlaylistFragment fragment, Playlist2 post) {
		if (post.playlists.size() > 0) {
			// Only the first playlist's tracks are listed; a post with no playlist leaves the
			// track list as it was.
			MusicApi.fetchPlaylistTracks(post.playlists.get(0).id, new ListCallback(fragment), true);
		}
	}

	/** The post's albums, each loaded in full. */
	static void populateAlbums(PlaylistFragment fragment, Playlist2 post) {
		// A fresh list and an emptied map drop results from an earlier load before the new
		// requests go out.
		fragment.albumList = new ArrayList<Album>();
		fragment.albumMap.clear();
		for (Album album : post.albums) {
			// One request per album, so n albums make n separate callbacks.
			MusicApi.fetchAlbum(album.id, new AlbumCallback(fragment));
		}
	}

	/** The related posts, each loaded in full. */
	static void populateArtists(PlaylistFragment fragment, Playlist2 post) {
		fragment.relatedPlaylists = new ArrayList<Playlist2>();
		fragment.playlistMap.clear();
		for (Playlist2 related : post.subPlaylists) {
			MusicApi.fetchPost(related.id, new TrackCallback(fragment, (byte) 0), true);
		}
	}

	static void showTracks(PlaylistFragment fragment, List<Track> tracks) {
		fragment.tracksAdapter.setTracks(tracks);
	}

	/** The post's albums that loaded, in the post's order. */
	static void updateAlbumViews(PlaylistFragment fragment, Map<String, Album> loaded, Playlist2 post) {
		// Walks the post's album order and keeps only ids found in the map; for example albums a,
		// b, c with only a and c loaded are listed as a, c.
		fragment.albumList = new ArrayList<Album>();
		for (Album album : post.albums) {
			if (loaded.get(album.id) != null) {
				fragment.albumList.add(loaded.get(album.id));
			}
		}
		fragment.albumsAdapter.setAlbums(fragment.albumList);
	}

	/** The related posts that loaded, in the post's order. */
	static void updatePlaylistViews(PlaylistFragment fragment, Map<String, Playlist2> loaded, Playlist2 post) {
		// The same rebuild as for albums, here over the related posts.
		fragment.relatedPlaylists = new ArrayList<Playlist2>();
		for (Playlist2 related : post.subPlaylists) {
			if (loaded.get(related.id) != null) {
				fragment.relatedPlaylists.add(loaded.get(related.id));
			}
		}
		fragment.relatedAdapter.setItems(fragment.relatedPlaylists);
	}

	/** The name of a link "name (id)". */
	static String extractName(String link) {
		// The last " (" splits name from id, so a name that itself holds " (" stays whole: "Live
		// (B) (7)" gives "Live (B)". Without " (" the whole link is returned.
		int open = link.lastIndexOf(" (");
		return open < 0 ? link : link.substring(0, open);
	}

	/** The id of a link "name (id)". */
	static String extractId(String link) {
		int open = link.lastIndexOf(" (");
		// Takes what lies between the last " (" and the final character: in "Blue (42)" the
		// opening is at 4, so characters 6 to 8 give "42". The final character is dropped
		// unchecked, so the link must end with ")".
		return open < 0 ? link : link.substring(open + 2, link.length() - 1);
	}

	static String extractTrackId(String link) {
		return extractId(link);
	}

	/** Opens the album page of a track, at the track. */
	static void openTrack(PlaylistFragment fragment, String trackId) {
		// A loading message covers the track request until its result callback answers.
		fragment.showLoadingMessage(fragment.resources12.getString(R.string.loading), 5000L);
		MusicApi.fetchTrack(trackId, new ResultCallback(fragment));
	}
}
