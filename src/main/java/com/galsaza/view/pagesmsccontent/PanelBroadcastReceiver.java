/*
 * Handles the two actions registered in BottomPlayFragment.onCreate. "expand slide" opens the
 * panel. "expand slide and navigate middle" first switches the pager to tab 1 when the host is
 * MusicContentPagersActivity, then opens the panel. Both expand only when the static flag says the
 * panel is collapsed and the layout exists.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PanelBroadcastReceiver extends
		BroadcastReceiver {
	final BottomPlayFragment fragment;

	PanelBroadcastReceiver(BottomPlayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context,
			Intent intent) {
		String action = intent.getAction();
		if (action.equals("expand slide")) {
			if (BottomPlayFragment.isPanelCollapsed
					&& BottomPlayFragment.slidingLayout != null) {
				BottomPlayFragment.slidingLayout.expandPanel();
			}
		} else if (action
				.equals("expand slide and navigate middle")) {
			if (fragment.getActivity() != null
					&& fragment.getActivity() instanceof MusicContentPagersActivity) {
				((MusicContentPagersActivity) fragment
						.getActivity())
						.navigateToTab(1);
			}

			if (BottomPlayFragment.isPanelCollapsed
					&& BottomPlayFragment.slidingLayout != null)
				BottomPlayFragment.slidingLayout.expandPanel();
		}
	}
}
