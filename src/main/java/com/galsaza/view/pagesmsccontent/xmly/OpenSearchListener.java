/*
 * Does the same for the main category page: tapping the search icon bound in
 * XmlyMainFragment.bindListeners shows a new SongListFragment in the R.id.vfrag container.
 */
package com.galsaza.view.pagesmsccontent.xmly;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.album.SongListFragment;

final class OpenSearchListener implements View.OnClickListener {
	final XmlyMainFragment owner;
	OpenSearchListener(XmlyMainFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		SongListFragment nextFrag= new SongListFragment();
		FragmentNavigator.showFragment(owner.getActivity(), R.id.vfrag, nextFrag, true);
		owner.getActivity();
	}
}
