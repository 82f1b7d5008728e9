/*
 * Keeps the fragment it was built with and, on each click, pops its activity's support fragment
 * back stack. The class is public and not final so that pages can subclass it.
 */
package com.galsaza.xmly;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * The back button of a Ximalaya page: back to the page it was opened from.
 */
public class BackStackListener implements View.OnClickListener
{
	final Fragment fragment;

	public BackStackListener(Fragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view)
	{
		FragmentActivity activity = fragment.getActivity();
		// A detached fragment returns null from getActivity, and the click is then ignored.
		if (activity != null)
		{
			activity.getSupportFragmentManager().popBackStack();
		}
	}
}
