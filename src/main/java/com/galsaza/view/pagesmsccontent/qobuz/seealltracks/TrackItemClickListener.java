/*
 * Handles a tap on a row of the combined search results in QobuzSearchFragment. The row's
 * MediaItem type picks the section and its itemType picks the action: 1 does nothing, 2 opens the
 * matching see-all fragment with the same query, and -1 opens a detail screen or, for tracks,
 * starts playback. For -1 rows the list position becomes an index within that section's own
 * results by subtracting every row in front of it, so the arithmetic must follow the row order the
 * search list uses: tracks, albums, artists, extra results, then playlists.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seealltracks;

import com.galsaza.qobuz.adapter.SearchItemListener;
import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.model.qobuz.catalog.QobuzAlbum;
import com.galsaza.model.qobuz.search.AlbumInfo;
import com.galsaza.model.qobuz.search.ArtistInfo;
import com.galsaza.model.qobuz.search.PlaylistInfo;
import com.galsaza.model.qobuz.search.QobuzTrackEntry;
import com.galsaza.model.qobuz.search.SearchBoxItem;
import com.galsaza.view.pagesmsccontent.qobuz.QobuzFragment;
import com.galsaza.view.pagesmsccontent.qobuz.album.AlbumDetailFragment;
import com.galsaza.view.pagesmsccontent.qobuz.artist.ArtistDetailFragment;
import com.galsaza.view.pagesmsccontent.qobuz.playlist.PlaylistDetailFragment;

final class TrackItemClickListener
	implements SearchItemListener
{

	/**
	 * Source of items, query, the per-section results and selectedIndex; select writes
	 * selectedIndex back into it.
	 */
	private final QobuzSearchFragment searchFragment;

	TrackItemClickListener(QobuzSearchFragment fragment)
	{
		searchFragment = fragment;
	}

	@Override
	public final void select(int pos)
	{
		// pos indexes the fragment's whole items list, which holds rows of every itemType.
		MediaItem mediaitem = searchFragment.items.get(pos);
	    if (mediaitem instanceof AlbumInfo) {
		    AlbumInfo albumInfo = (AlbumInfo)mediaitem;
		    // itemType 1 rows take no action in any section.
		    if (albumInfo.itemType == 1) {
            } else if (albumInfo.itemType == 2) {
                SeeAllAlbumsFragment seeAllFragment = new SeeAllAlbumsFragment();
                seeAllFragment.setQuery(searchFragment.query);
                QobuzFragment.pushFragment(searchFragment.getActivity(), seeAllFragment);
            } else if (albumInfo.itemType == -1) {
                // Album rows open the detail screen from the row's own AlbumInfo, so no position
                // arithmetic is needed.
                AlbumDetailFragment albumDetailFragment = new AlbumDetailFragment();
                albumDetailFragment.setAlbum(AlbumInfo.convert(albumInfo));
                QobuzFragment.pushFragment(searchFragment.getActivity(), albumDetailFragment);
            }
    	} else if (mediaitem instanceof QobuzTrackEntry) {
		    QobuzTrackEntry qobuzTrackEntry = (QobuzTrackEntry)mediaitem;
		    if (qobuzTrackEntry.itemType == 1) {

            } else if (qobuzTrackEntry.itemType == 2) {
			    SeeAllTracksFragment sa = new SeeAllTracksFragment();
				sa.setQuery(searchFragment.query);
			    QobuzFragment.pushFragment(searchFragment.getActivity(), sa);
            } else if (qobuzTrackEntry.itemType == -1) {
                // list position minus the header and section rows in front of the tracks
                int index = 1;

			    // Tracks are the first section, so only two rows are skipped: pos 5 gives
			    // selectedIndex 3.
			    index = index + 1;
			    searchFragment.selectedIndex = pos - index;
			    QobuzSearchFragment.playTracks(searchFragment, searchFragment.selectedIndex);
            }
	    } else if (mediaitem instanceof ArtistInfo) {
		    ArtistInfo artistInfo = (ArtistInfo)mediaitem;
            if (artistInfo.itemType == 1) {

            } else if (artistInfo.itemType == 2) {
                SeeAllArtistsFragment seeAllFragment = new SeeAllArtistsFragment();
                seeAllFragment.setQuery(searchFragment.query);
                QobuzFragment.pushFragment(searchFragment.getActivity(), seeAllFragment);
            } else if (artistInfo.itemType == -1) {
            	// The count starts at 1 for the row above all sections, as in the track case.
            	int index = 1;
			    if (searchFragment.trackResults.items != null && searchFragment.trackResults.items.size() > 0) {
				    // Each earlier section adds its items plus one header row, and one more row
				    // when its total reaches previewLimit; a section with null or empty items adds
				    // nothing.
				    if (searchFragment.trackResults.total < QobuzSearchFragment.previewLimit) {
					    index = index + searchFragment.trackResults.items.size() + 1;
				    } else {
					    index = index + searchFragment.trackResults.items.size() + 1 + 1;
                    }
			    }

                if (searchFragment.albumResults.items != null && searchFragment.albumResults.items.size() > 0) {
                    if (searchFragment.albumResults.total < QobuzSearchFragment.previewLimit) {
                        index = index + searchFragment.albumResults.items.size() + 1;
                    } else {
                        index = index + searchFragment.albumResults.items.size() + 1 + 1;
                    }
                }

                // The final 1 is the artist section's own header. Example: 3 tracks with total
                // under previewLimit give 1 + 3 + 1 = 5; 4 albums with total at or above it give 5
                // + 4 + 2 = 11; adding 1 makes 12, so pos 14 selects artistResults item 2.
                index = index + 1;
                searchFragment.selectedIndex = pos - index;
                ArtistDetailFragment artistDetailFragment = new ArtistDetailFragment();
            	ArtistInfo artistInfo1 = searchFragment.artistResults.items.get(searchFragment.selectedIndex);
            	// convert gives a QobuzAlbum whose artistName is then set from the artist's name
            	// before the screen opens.
            	QobuzAlbum qobuzAlbum = ArtistInfo.convert(artistInfo1);
                qobuzAlbum.artistName = artistInfo1.name;
                artistDetailFragment.setArtist(qobuzAlbum);
                QobuzFragment.pushFragment(searchFragment.getActivity(), artistDetailFragment);
            }
	    } else if (mediaitem instanceof PlaylistInfo) {
		    PlaylistInfo playlistInfo = (PlaylistInfo)mediaitem;
            if (playlistInfo.itemType == 1) {

            } else if (playlistInfo.itemType == 2) {
                SeeAllPlaylistsFragment seeAllFragment = new SeeAllPlaylistsFragment();
                seeAllFragment.setQuery(searchFragment.query);
                QobuzFragment.pushFragment(searchFragment.getActivity(), seeAllFragment);
            } else if (playlistInfo.itemType == -1) {
            	// Same counting as for artists, but across the four sections above playlists;
            	// extraResults is the one whose results object itself is null-checked.
            	int index = 1;
			    if (searchFragment.trackResults.items != null && searchFragment.trackResults.items.size() > 0) {
				    if (searchFragment.trackResults.total < QobuzSearchFragment.previewLimit) {
					    index += searchFragment.trackResults.items.size() + 1;
				    } else {
					    index += searchFragment.trackResults.items.size() + 1 + 1;
                    }
			    }

                if (searchFragment.albumResults.items != null && searchFragment.albumResults.items.size() > 0) {
                    if (searchFragment.albumResults.total < QobuzSearchFragment.previewLimit) {
                        index += searchFragment.albumResults.items.size() + 1;
                    } else {
                        index += searchFragment.albumResults.items.size() + 1 + 1;
                    }
                }

                if (searchFragment.artistResults.items != null && searchFragment.artistResults.items.size() > 0) {
                    if (searchFragment.artistResults.total < QobuzSearchFragment.previewLimit) {
                        index += searchFragment.artistResults.items.size() + 1;
                    } else {
                        index += searchFragment.artistResults.items.size() + 1 + 1;
                    }
                }

                if (searchFragment.extraResults != null && searchFragment.extraResults.items != null && searchFragment.extraResults.items.size() > 0) {
                    if (searchFragment.extraResults.total < QobuzSearchFragment.previewLimit) {
                        index += searchFragment.extraResults.items.size() + 1;
                    } else {
                        index += searchFragment.extraResults.items.size() + 1 + 1;
                    }
                }

                // The final 1 is the playlist section's header; selectedIndex then indexes
                // playlistResults.items.
                index = index + 1;
                searchFragment.selectedIndex = pos - index;
                PlaylistDetailFragment playlistDetailFragment = new PlaylistDetailFragment();
                PlaylistInfo playlistinfo1 = new PlaylistInfo();
            	playlistinfo1 = searchFragment.playlistResults.items.get(searchFragment.selectedIndex);
                playlistDetailFragment.setPlaylist(PlaylistInfo.convert(playlistinfo1), true);
                QobuzFragment.pushFragment(searchFragment.getActivity(), playlistDetailFragment);
            }
	    } else if (mediaitem instanceof SearchBoxItem) {
	        // Search-box rows reopen the search box over the fragment's root view.
	        searchFragment.searchBox.show(searchFragment.rootView);
	        searchFragment.getActivity();
	    }
	}
}
