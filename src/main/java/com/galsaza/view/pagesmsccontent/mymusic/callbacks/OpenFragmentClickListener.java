/*
 * On click, creates a MusicSearchFragment with search set inactive and switches it into the
 * R.id.vfrag container of the folder fragment's activity. The last argument is true, as in the
 * other switches in this package.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class OpenFragmentClickListener implements View.OnClickListener {
	final LocalFolderDetailFragment fragment;

	OpenFragmentClickListener(LocalFolderDetailFragment paramLocalFolderDetailFragment) {
		this.fragment = paramLocalFolderDetailFragment;
	}

	// open fragment for searching
	@Override
	public final void onClick(View paramView) {
		MusicSearchFragment localMusicSearchFragment = new MusicSearchFragment();
		localMusicSearchFragment.setSearchActive(false);
		FragmentNavigator.switchFragment(this.fragment.getActivity(),
				R.id.vfrag, localMusicSearchFragment, true);
		this.fragment.getActivity();
	}
}
