/*
 * Pops the fragment back stack of the given fragment's activity when tapped; once the fragment has
 * left its activity, the tap does nothing.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * The back button of a Qingting FM page: back to the page it was opened from.
 */
final class BackClickListener implements View.OnClickListener {
	final Fragment fragment;

	BackClickListener(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		FragmentActivity activity = fragment.getActivity();
		if (activity != null) {
			activity.getSupportFragmentManager().popBackStack();
		}
	}
}
