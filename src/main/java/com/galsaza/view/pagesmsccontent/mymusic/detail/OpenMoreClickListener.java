/*
 * Each click builds a new MusicSearchFragment and passes it to FragmentNavigator.addFragment,
 * together with the owning fragment's activity and the vfrag container id. The listener keeps no
 * state other than its owner.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.mymusic.callbacks.MusicSearchFragment;

final class OpenMoreClickListener implements View.OnClickListener {
	@Override
	public void onClick(View paramView){
		MusicSearchFragment localMusicSearchFragment = new MusicSearchFragment();
		FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, localMusicSearchFragment, true);
	}

	OpenMoreClickListener(LocalMusicFragment localMusicFragment) {
		owner=localMusicFragment;
	}
	
	final LocalMusicFragment owner;
}
