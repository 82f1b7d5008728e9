/*
 * Keeps BottomPlayFragment's static panel flags in step with the sliding layout. On collapse it
 * clears the sliding flag, broadcasts the action that hides the play controller's volume bar and
 * notifies MenuManager. On expand it clears the sliding flag and marks the play-control fragment
 * as visible to the user. Each override calls the base implementation first.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.Intent;
import android.view.View;

import com.views.view.slideuplayout.PanelSlideListenerImpl;
import com.galsaza.app.WAApplication;
import com.galsaza.model.menu.MenuManager;

final class PanelSlideListener extends
		PanelSlideListenerImpl {
	final BottomPlayFragment fragment;

	PanelSlideListener(BottomPlayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPanelCollapsed(View panel) {
		super.onPanelCollapsed(panel);
		BottomPlayFragment.isPanelCollapsed = true;
		BottomPlayFragment.panelSlidingFlag = false;
		WAApplication.instance
				.sendBroadcast(new Intent(
						"play controller volume bar hide"));
		MenuManager.getInstance().notifyFragmentHide();
	}

	@Override
	public final void onPanelExpanded(View panel) {
		super.onPanelExpanded(panel);
		BottomPlayFragment.isPanelCollapsed = false;
		BottomPlayFragment.panelSlidingFlag = false;
		BottomPlayFragment.setSlidingFragmentVisible(fragment.getActivity(),
				true);
	}
}
