/*
 * Click handler for AnchorDetailFragment's moreButton that opens a new SongListFragment in the
 * R.id.vfrag container, passing it nothing from the anchor page.
 */
package com.galsaza.view.pagesmsccontent.albumtracks;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.album.SongListFragment;

final class OpenFragmentClickListener implements View.OnClickListener
{
	final AnchorDetailFragment owner;

	OpenFragmentClickListener(AnchorDetailFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		SongListFragment fn = new SongListFragment();

		FragmentNavigator.openFragment(owner.getActivity(), R.id.vfrag, fn, true);
		owner.getActivity();
	}

}
