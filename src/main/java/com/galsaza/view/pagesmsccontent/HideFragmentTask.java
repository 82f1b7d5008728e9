/*
 * run calls refreshPlayState on the list it was built for and does nothing else.
 */
package com.galsaza.view.pagesmsccontent;

/**
 * When a playable list comes back into view: its play button follows the speaker again.
 */
final class HideFragmentTask implements Runnable {
	final PlayableListFragment fragment;

	HideFragmentTask(PlayableListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.refreshPlayState();
	}
}
