/*
 * Posted after a successful login. It builds a new DoubanMenuFragment, hands it the login result
 * as its entry, clears the fragment container and shows the menu in R.id.vfrag. Nothing is shown
 * if the login fragment has lost its activity by the time this runs.
 */
package com.galsaza.view.pagesmsccontent.douban;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class OpenMenuRunnable
  implements Runnable
{
	final org.teleal.cling.support.c.a.a.d.b entry;
	final LoginResultCallback callback;

	public final void run()
	{
		DoubanMenuFragment menuFragment = new DoubanMenuFragment();
		if (callback.loginFragment.getActivity() != null)
		{
			menuFragment.entry = entry;
			BottomPlayFragment.clearFragmentContainer(callback.loginFragment.getActivity());
			FragmentNavigator.showFragment(callback.loginFragment.getActivity(), R.id.vfrag, menuFragment, false);
		}
	}

	OpenMenuRunnable(LoginResultCallback resultCallback, org.teleal.cling.support.c.a.a.d.b result)
	{
		callback = resultCallback;
		entry = result;
	}
}
