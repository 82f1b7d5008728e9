/*
 * Turns a tap on a playlist row into an add request once the adapter exists.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.tidal.MediaItem;

final class TidalPlaylistItemClickListener implements AdapterView.OnItemClickListener {

	final TabTidalMgtActivity activity;
	
	TidalPlaylistItemClickListener(TabTidalMgtActivity tidalPlaylistActivity) {
		activity = tidalPlaylistActivity;
	}

	@Override
    public final void onItemClick(AdapterView<?> parent, View view, int i,long position)
    {
    	if(activity.dataManager!=null)
    	{  
    		   // Both fields are set before addToSelectedPlaylist, because it and its callbacks
    		   // read them; row i must index the same list the adapter returns from getPlaylists.
    		   activity.selectedIndex = i;
    		   activity.selectedPlaylist = activity.dataManager.getPlaylists().get(i);
               TabTidalMgtActivity.addToSelectedPlaylist(activity);
    	}
    }
}
