/*
 * Click handler shared by the back button and the search icon of PlaylistsFragment. Views are
 * matched by identity against the owner's fields. Back pops the activity's fragment back stack,
 * and the search icon opens a new TidalSearchFragment in R.id.vfrag.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.search.TidalSearchFragment;

final class PlaylistsClickListener implements View.OnClickListener 
{

	final PlaylistsFragment owner;
	
	PlaylistsClickListener(PlaylistsFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v) 
	{
		if(v == owner.backButton)
		{
			FragmentActivity activity = owner.getActivity();
			// getActivity returns null once the fragment is detached, so the back stack is left
			// alone then.
			if(activity != null)
			{
				FragmentManager manager = activity.getSupportFragmentManager();
				if(manager != null)
				{
					manager.popBackStack();
				}
			}
		}
		
		else if(v == owner.moreButton)
		{
			TidalSearchFragment searchFrag = new TidalSearchFragment();
			FragmentNavigator.showFragment(owner.getActivity(), R.id.vfrag, searchFrag, true);

			owner.getActivity();
		}
	}

}
