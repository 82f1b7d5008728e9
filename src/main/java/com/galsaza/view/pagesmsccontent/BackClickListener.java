package com.galsaza.view.pagesmsccontent;

import android.view.View;

/**
 * Goes back to the first pager page, or finishes any other activity.
 */
final class BackClickListener implements View.OnClickListener 
{
	final BaseContentFragment fragment;
	@Override
	public final void onClick(View v)
	{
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
}
