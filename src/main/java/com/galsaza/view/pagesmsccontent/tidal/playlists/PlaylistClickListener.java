/*
 * Handles a tap on a playlist section item. It opens a TracksFragment for the playlist at that
 * index, passes the section title as its subtitle, and shows it in the R.id.vfrag container.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import com.galsaza.OPURES.R;
import com.galsaza.b.tidal.OnSectionSelectedListener;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class PlaylistClickListener implements OnSectionSelectedListener 
{

	final PlaylistsFragment owner;
	
	PlaylistClickListener(PlaylistsFragment owner)
	{
		this.owner = owner;
	}


	@Override
	public void onSectionItemSelected(int itemIndex, String categorySectionTitle) 
	{
		TracksFragment alarmsFrag = new TracksFragment();
		// itemIndex is used directly as an index into owner.playlists, the list that
		// PlaylistsCallback last stored.
		alarmsFrag.setPlaylist(owner.playlists.get(itemIndex), categorySectionTitle);
		FragmentNavigator.showFragment(owner.getActivity(), R.id.vfrag, alarmsFrag, true);
		
		owner.getActivity();
	}

}
