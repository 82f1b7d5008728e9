/*
 * Handles a back button. Built with a fragment, it sends a MusicContentPagersActivity host back to
 * page 0 and finishes any other host activity. Built with an activity, it finishes that activity.
 */
package com.galsaza.view.pagesmsccontent;

import android.app.Activity;
import android.view.View;

final class BackClickListener implements View.OnClickListener 
{
	final BaseContentFragment fragment;
	/** Set instead of fragment when an activity's own back button uses this listener. */
	Activity activity;
	@Override
	public final void onClick(View v)
	{
		// A null fragment marks the activity constructor, which sets activity.
		if (fragment == null)
		{
			activity.finish();
			return;
		}
		if (fragment.getActivity() instanceof MusicContentPagersActivity)
		{
			MusicContentPagersActivity ma = (MusicContentPagersActivity) fragment.getActivity();
			ma.selectPage(0);
		}
		else fragment.getActivity().finish();
	}

	BackClickListener(BaseContentFragment baseContentFragment)
	{
		fragment = baseContentFragment;
	}

	BackClickListener(Activity activity)
	{
		fragment = null;
		this.activity = activity;
	}
}
