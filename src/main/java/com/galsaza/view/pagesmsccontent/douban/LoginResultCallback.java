/*
 * Handles the outcome of MusicActionService.login for DoubanLoginFragment. Both paths return at
 * once if the fragment has no activity; otherwise they call showLoading with false. onFailure
 * clears the handler's pending messages, including the login timeout, and shows the douban_login_2
 * message. onResult maps the trimmed status in p to one of six messages. Only for status "1" does
 * it save the account and post OpenMenuRunnable, which replaces the login screen with the menu.
 */
package com.galsaza.view.pagesmsccontent.douban;

import android.content.res.Resources;

import com.galsaza.OPURES.R;
import com.galsaza.action.douban.DoubanAccountStore;
import com.galsaza.app.WAApplication;
import com.galsaza.service.DlnaServiceCallback;

final class LoginResultCallback
  implements DlnaServiceCallback
{
	final DoubanLoginFragment loginFragment;

	@Override
	public final void onFailure()
	{
        if(loginFragment.getActivity() == null)
        {
            return;
        } else
        {
            WAApplication.instance.showLoading(loginFragment.getActivity(), false, null);
            if(loginFragment.handler != null)
            {
                loginFragment.handler.removeCallbacksAndMessages(null);
            }
            String message = loginFragment.resources.getString(R.string.douban_login_2);
            WAApplication.instance.showMessage(loginFragment.getActivity(), message);
            return;
        }
	}

	@Override
	public final void onResult(org.teleal.cling.support.c.a.a.d.b result)
	{

		if (loginFragment.getActivity() == null)
		{
			return;
		}
		else 
		{
			WAApplication.instance.showLoading(loginFragment.getActivity(), false, null);
			int messageId = 0;
			// A null p becomes "", which matches no case, so messageId stays 0 and no message is
			// shown; for example, " 3 " trims to "3" and shows douban_login_3.
			String status = result.p == null ? "" : result.p.trim();
			if (status.equals("1"))
				messageId = R.string.douban_login_1;
			else if (status.equals("2"))
				messageId = R.string.douban_login_2;
			else if (status.equals("3"))
				messageId = R.string.douban_login_3;
			else if (status.equals("4"))
				messageId = R.string.douban_login_4;
			else if (status.equals("5"))
				messageId = R.string.douban_login_5;
			else if (status.equals("6"))
				messageId = R.string.douban_login_6;
			if (messageId != 0) {
				
				Resources resources = loginFragment.resources;
				WAApplication.instance.showMessage(loginFragment.getActivity(), resources.getString(messageId));
			}
			boolean flag = result.p != null && result.p.trim().equals("1");
			if (flag) {
				// Saves fields a and m through DoubanAccountStore, the same store initViews reads
				// to pre-fill the form.
				DoubanAccountStore.saveAccount(result.a, result.m);
				if (loginFragment.handler != null)
					loginFragment.handler.removeCallbacksAndMessages(null);
				loginFragment.handler.post(new OpenMenuRunnable(this, result));
			}
			return;
		}
	}

	LoginResultCallback(DoubanLoginFragment doubanLoginFragment)
	{
		loginFragment = doubanLoginFragment;
	}
}
