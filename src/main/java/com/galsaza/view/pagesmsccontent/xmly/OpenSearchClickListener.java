/*
 * Opens a new SongListFragment in the R.id.vfrag container when the classify page's search icon,
 * bound in XmlyClassifyFragment.bindListeners, is tapped.
 */
package com.galsaza.view.pagesmsccontent.xmly;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.album.SongListFragment;

final class OpenSearchClickListener implements View.OnClickListener {
	final XmlyClassifyFragment owner;
	OpenSearchClickListener(XmlyClassifyFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) 
	{
		SongListFragment nextFrag= new SongListFragment();
		FragmentNavigator.showFragment(owner.getActivity(), R.id.vfrag, nextFrag, true);
		owner.getActivity();
	}
}
