/*
 * Back-button handler for the Douban menu: inside a MusicContentPagersActivity it switches to page
 * 0, and in any other host it finishes the activity.
 */
package com.galsaza.view.pagesmsccontent.douban;

import android.view.View;

import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class DoubanBackClickListener
  implements View.OnClickListener
{
	DoubanMenuFragment fragment;

	DoubanBackClickListener(DoubanMenuFragment menuFragment)
	{
		fragment = menuFragment;
	}

	public void onClick(View view)
	{
		if ((fragment.getActivity() instanceof MusicContentPagersActivity)) {
			((MusicContentPagersActivity)fragment.getActivity()).switchPage(0);
			// Returning here keeps finish() from running after the page switch.
			return;
		}
		fragment.getActivity().finish();
	}
}
