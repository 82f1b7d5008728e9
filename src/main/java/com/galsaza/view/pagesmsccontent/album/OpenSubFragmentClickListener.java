/*
 * Opens a SongListFragment in the vfrag container on behalf of an AnchorDetailFragment, the same
 * way OpenFragmentClickListener does for the album page.
 */
package com.galsaza.view.pagesmsccontent.album;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class OpenSubFragmentClickListener implements View.OnClickListener {

	final AnchorDetailFragment fragment;

	OpenSubFragmentClickListener(AnchorDetailFragment fragment) {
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
