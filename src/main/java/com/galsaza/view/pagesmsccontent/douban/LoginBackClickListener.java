/*
 * Back button on the login screen, which picks one of three exits. It pops the fragment back stack
 * when the stack has entries; otherwise it switches a MusicContentPagersActivity to page 0;
 * otherwise it finishes the activity. A fragment with no activity makes the click do nothing.
 */
package com.galsaza.view.pagesmsccontent.douban;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class LoginBackClickListener
  implements View.OnClickListener
{
  final DoubanLoginFragment loginFragment;

  public final void onClick(View view)
  {
	  FragmentActivity activity = loginFragment.getActivity();
      if (activity != null)
      {
          // A count of 1 pops that one entry and leaves the activity in place; a count of 0 falls
          // through to the page switch or finish below.
          int backStackCount = activity.getSupportFragmentManager().getBackStackEntryCount();
          if (backStackCount > 0)
          {
              FragmentActivity activity1 = loginFragment.getActivity();
              if (activity1 != null && activity1.getSupportFragmentManager() != null)
              {
                  FragmentManager fm = activity1.getSupportFragmentManager();
                  fm.popBackStack();
              }
          } else
          if (loginFragment.getActivity() instanceof MusicContentPagersActivity)
          {
              MusicContentPagersActivity pagersActivity = (MusicContentPagersActivity)loginFragment.getActivity();
              pagersActivity.switchPage(0);
          }
          else
          {
              FragmentActivity activity2 = loginFragment.getActivity();
              activity2.finish();
          }
      }
    
  }

  LoginBackClickListener(DoubanLoginFragment doubanLoginFragment)
  {
    loginFragment = doubanLoginFragment;
  }
}
