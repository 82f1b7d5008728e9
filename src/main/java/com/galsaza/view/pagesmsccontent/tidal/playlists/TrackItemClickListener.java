/*
 * Opens a TidalTracksFragment for the tapped row of TracksFragment. It passes the row's MediaItem
 * and the owner's subtitle, and shows the fragment in R.id.vfrag.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.OPURES.R;
import com.galsaza.model.tidal.MediaItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.tracks.TidalTracksFragment;

final class TrackItemClickListener implements AdapterView.OnItemClickListener 
{

	final TracksFragment owner;
	
	TrackItemClickListener(TracksFragment owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		// The tapped position indexes the adapter's getPlaylists list, so that list must be in the
		// same order as the rows shown.
		MediaItem track =  owner.trackAdapter.getPlaylists().get(position);
		
		if(owner.trackAdapter != null)
		{
			TidalTracksFragment frag = new TidalTracksFragment();
			frag.setContent(track, owner.subtitle);
			FragmentNavigator.showFragment(owner.getActivity(), R.id.vfrag, frag, true);
			
			owner.getActivity();
		}
	}

}
