/*
 * Attached by onCreateAnimation only to the frag_left_in enter animation. When that animation
 * ends, it logs the fragment's class name and calls the static onFragmentAnimEnd hook. Start and
 * repeat are ignored.
 */
package com.galsaza.view.pagesmsccontent.favorites;

import android.util.Log;
import android.view.animation.Animation;

final class FragmentAnimationListener implements Animation.AnimationListener {
	final IHeartFragment fragment;

	FragmentAnimationListener(IHeartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		Log.i(IHeartFragment.TAG, fragment.getClass().getSimpleName()
				+ "  onFragAnimationEnd");
		IHeartFragment.onFragmentAnimEnd();
	}
}
