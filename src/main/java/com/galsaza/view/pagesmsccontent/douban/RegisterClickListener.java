/*
 * Opens the sign-up page in whatever app handles an ACTION_VIEW web link. A tap while the fragment
 * is detached is ignored, because a detached fragment cannot start an activity.
 */
package com.galsaza.view.pagesmsccontent.douban;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The sign-in page's "register" text: opens Douban's sign-up page in the phone's browser.
 */
final class RegisterClickListener implements View.OnClickListener
{
	final DoubanLoginFragment fragment;

	RegisterClickListener(DoubanLoginFragment fragment)
	{
		this.fragment = fragment;
	}

	public void onClick(View view)
	{
		if (fragment.getActivity() != null)
		{
			fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://accounts.douban.com/passport/register")));
		}
	}
}
