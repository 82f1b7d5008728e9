/*
 * Reacts to a tap on a search result according to the fragment's current tab. On the artists,
 * albums and playlists tabs it builds a detail fragment for the tapped item and shows it in
 * R.id.vfrag. On the tracks tab it turns the result list into tracks and starts playback at the
 * tapped position. Nothing happens while the fragment has no result adapter.
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

import com.galsaza.OPURES.R;
import com.galsaza.action.tidal.UrlBuilder;
import com.galsaza.b.tidal.OnItemClickListener;
import com.galsaza.b.tidal.SearchResultAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.tidal.ArtistQuery;
import com.galsaza.model.tidal.MediaItem;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.tidal.artistdetail.TidalArtistDetailFragment;
import com.galsaza.view.pagesmsccontent.tidal.artistdetail.TidalTracksDetailFragment;

import java.util.ArrayList;
import java.util.List;

final class ItemClickListener implements OnItemClickListener {
	final TidalSearchFragment fragment;

	ItemClickListener(TidalSearchFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(int position, List<MediaItem> results) {
		SearchResultAdapter adapter = fragment.getResultAdapter();
		if( adapter != null )
		{
			MediaItem mi = results.get(position);
			if( fragment.currentTab == 0 )
			{
				// The artist detail page is keyed only by the tapped item's artist id and name,
				// which are copied into a fresh ArtistQuery.
				TidalArtistDetailFragment tf =  new TidalArtistDetailFragment();
				ArtistQuery info = new ArtistQuery();
				info.artistId = mi.artistId;
				info.artistName = mi.artistName;
				tf.setArtist(info, "artists");
				
				FragmentNavigator.showFragment(
						fragment.getActivity(),
						R.id.vfrag, 
						tf, 
						true);
				
				fragment.getActivity();
			}
			else if( fragment.currentTab == 1 )
			{
				// Every result is converted, not just the tapped one, so the playback list holds
				// all loaded tracks and position still points at the tapped track.
				List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
				int count = results.size();
				for( int i = 0; i < count; i++ ){
					tracks.add(MediaItem.toTrack(results.get(i)));
				}
				
				MusicTrack2 track = MediaItem.toTrack(mi);
				// The URL carries the tracks count the fragment has requested so far and the
				// tapped track's search key.
				String url =
						UrlBuilder.buildUrl(
								"tracks", track.trackId+"", fragment.tracksRequested, track.searchKey);
				// The cast requires the hosting activity to be a MusicContentPagersActivity.
				BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) fragment.getActivity(), true);
				WAApplication.instance.showLoading(fragment.getActivity(), true, fragment.resources.getString(R.string.pleasewait));
				// A LoadingTimeoutTask is posted 5000 ms after the loading indicator above is
				// shown.
				fragment.handler.postDelayed(new LoadingTimeoutTask(fragment), 5*1000);
				org.teleal.cling.support.c.a.a.d.a_2 psr = new org.teleal.cling.support.c.a.a.d.a_2();
				psr.b = track.title;
				psr.c = "Tidal";
				psr.d = url;
				psr.j = false;
				PlaybackService.playTracks(psr, tracks, position);
			}
			else if( fragment.currentTab == 2 )
			{
				
				TidalTracksDetailFragment tf =  new TidalTracksDetailFragment();
				// Album results are converted with MediaItem.toAlbum before they are passed on,
				// while playlist results are passed unchanged.
				mi = MediaItem.toAlbum(mi);
				tf.setItem(mi, "albums", false);
				
				FragmentNavigator.showFragment(
						fragment.getActivity(),
						R.id.vfrag, 
						tf, 
						true);
				
				fragment.getActivity();
			}
			else if( fragment.currentTab == 3 )
			{
				TidalTracksDetailFragment tf =  new TidalTracksDetailFragment();
				tf.setItem(mi, "playlists", false);
				FragmentNavigator.showFragment(
						fragment.getActivity(),
						R.id.vfrag, 
						tf, 
						true);
				
				fragment.getActivity();
			}
		}
	}
}
