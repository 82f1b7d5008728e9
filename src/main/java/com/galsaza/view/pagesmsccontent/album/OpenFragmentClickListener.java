/*
 * Opens a SongListFragment in the vfrag container from the album page's more icon.
 */
package com.galsaza.view.pagesmsccontent.album;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class OpenFragmentClickListener implements View.OnClickListener {

	final AlbumFragment fragment;

	OpenFragmentClickListener(AlbumFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		SongListFragment frag = new SongListFragment();
		FragmentNavigator.showFragment(this.fragment.getActivity(), R.id.vfrag, frag, true);
		// The returned activity is not used.
		this.fragment.getActivity();
	}
}
