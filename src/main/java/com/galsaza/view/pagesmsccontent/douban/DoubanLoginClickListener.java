/*
 * Tapping the sign-in row of the Douban menu clears the fragment container and then pushes a new
 * DoubanLoginFragment into R.id.vfrag. The container is cleared before the push, so clearing
 * cannot remove the new login fragment.
 */
package com.galsaza.view.pagesmsccontent.douban;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class DoubanLoginClickListener
  implements View.OnClickListener
{
	DoubanMenuFragment fragment;

	DoubanLoginClickListener(DoubanMenuFragment menuFragment)
	{
		fragment = menuFragment;
	}

	public void onClick(View view)
	{
		BottomPlayFragment.clearFragmentContainer(fragment.getActivity());
		FragmentNavigator.pushFragment(fragment.getActivity(), R.id.vfrag, new DoubanLoginFragment(), false);
	}
}
