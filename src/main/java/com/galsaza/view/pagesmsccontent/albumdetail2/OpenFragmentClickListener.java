/*
 * Click handler on the album detail fragment that opens a new AddFragment in the R.id.vfrag
 * container of the fragment's activity, passing true to FragmentNavigator.showFragment.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class OpenFragmentClickListener
	implements View.OnClickListener
{
	final AlbumDetailFragment fragment;

	OpenFragmentClickListener(AlbumDetailFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view)
	{
		AddFragment addFragment = new AddFragment();
		FragmentNavigator.showFragment(fragment.getActivity(), R.id.vfrag, addFragment, true);
	}
}
