/*
 * Handles the header's more button by showing a new SongListFragment in the activity's vfrag
 * container through FragmentNavigator.
 */
package com.galsaza.view.pagesmsccontent.xmlyalbum;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.album.SongListFragment;

final class OpenFragmentClickListener implements View.OnClickListener {

	final AlbumDetailFragment owner;

	OpenFragmentClickListener(AlbumDetailFragment albumdetailfragment) {
		super();
		owner = albumdetailfragment;
	}

	public final void onClick(View view) {
		SongListFragment songlistfragment = new SongListFragment();
		FragmentNavigator.showFragment(owner.getActivity(), R.id.vfrag,
				songlistfragment, true);
		owner.getActivity();
	}
}
