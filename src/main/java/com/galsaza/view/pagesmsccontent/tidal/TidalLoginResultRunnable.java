/*
 * Acts on a sign-in result posted by TidalAuthCallback and chooses a branch by the exact status
 * string. For Auto_Define the user info is stored in SessionManager and a home fragment built from
 * it is shown. For not login or action timeout a fresh sign-in fragment is shown; any other status
 * changes nothing. Each switch removes all fragments, clears the bottom player's container, places
 * the new fragment in vfrag and clears the host's back stack, so the host must be a
 * MusicContentPagersActivity.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.OPURES.R;
import com.galsaza.action.tidal.SessionManager;
import com.galsaza.model.tidal.TidalUserInfo;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class TidalLoginResultRunnable implements Runnable {

	final TidalAuthCallback owner;
	final TidalUserInfo result;

	@Override
	public final void run() {
        if (result.status.equals("Auto_Define")) {
        	SessionManager.getInstance();
            // Stored before the home fragment is built, so readers of SessionManager.getUserInfo
            // see this result.
            SessionManager.setUserInfo(result);
            if (result != null)
            {
            	TidalHomeFragment tidalMainTabFragment = new TidalHomeFragment();
            	tidalMainTabFragment.setLoginInfo(result);
            	// Emptying first leaves the new fragment as the only one shown, with nothing
            	// behind it to go back to.
            	FragmentNavigator.removeAll(owner.fragment.getActivity());
            	BottomPlayFragment.clearFragmentContainer(owner.fragment.getActivity());
            	FragmentNavigator.replace(owner.fragment.getActivity(), R.id.vfrag, tidalMainTabFragment, false);
            	((MusicContentPagersActivity)owner.fragment.getActivity()).clearBackStack();
            }
        }else if(result.status.equals("not login"))
        {
        	TidalLoginFragment tidalLoginPageActivity = new TidalLoginFragment();
        	FragmentNavigator.removeAll(owner.fragment.getActivity());
        	BottomPlayFragment.clearFragmentContainer(owner.fragment.getActivity());
        	FragmentNavigator.replace(owner.fragment.getActivity(), R.id.vfrag,tidalLoginPageActivity, false);
        	((MusicContentPagersActivity)owner.fragment.getActivity()).clearBackStack();
        }
        else if(result.status.equals("action timeout"))
        {
        	TidalLoginFragment tidalLoginPageActivity = new TidalLoginFragment();
        	FragmentNavigator.removeAll(owner.fragment.getActivity());
        	BottomPlayFragment.clearFragmentContainer(owner.fragment.getActivity());
        	FragmentNavigator.replace(owner.fragment.getActivity(), R.id.vfrag,tidalLoginPageActivity, false);
        	((MusicContentPagersActivity)owner.fragment.getActivity()).clearBackStack();
        }
	}

	TidalLoginResultRunnable(TidalAuthCallback tidalauthcallback,
			TidalUserInfo tidalUserInfo) {
		owner = tidalauthcallback;
		result = tidalUserInfo;
	}
}
