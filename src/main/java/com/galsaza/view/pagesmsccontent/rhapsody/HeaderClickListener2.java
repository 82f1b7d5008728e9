/*
 * Handles taps on the station list's header buttons by comparing the clicked view with the owner's
 * back and more buttons. Back pops the activity's fragment back stack, and more swaps in a new
 * SearchFragment.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class HeaderClickListener2 implements View.OnClickListener {
	final StationListFragment owner;
	
	HeaderClickListener2(final StationListFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View paramView) {
		if (paramView == owner.backButton) {
			FragmentActivity localFragmentActivity = owner.getActivity();
            // getActivity returns null once the fragment is detached, so both lookups are checked
            // before popping.
            if ((localFragmentActivity != null) && (localFragmentActivity.getSupportFragmentManager() != null)) {
                localFragmentActivity.getSupportFragmentManager().popBackStack();
            }
        } else if (paramView == owner.moreButton) {
        	RhapsodyFragment.replaceContentFragment(owner.getActivity(), new SearchFragment());
        } 
	}
}
