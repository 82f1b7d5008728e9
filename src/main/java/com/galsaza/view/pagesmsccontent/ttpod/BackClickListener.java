/*
 * Pops the activity's fragment back stack once; when the fragment is no longer attached,
 * getActivity() is null and the click does nothing.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import android.view.View;

/**
 * Back on the chart's page: returns to the page it was opened from.
 */
final class BackClickListener implements View.OnClickListener {
	final TtpodFragment outer;

	BackClickListener(final TtpodFragment outer) {
		this.outer = outer;
	}

	@Override
	public final void onClick(View view) {
		if (outer.getActivity() != null) {
			outer.getActivity().getSupportFragmentManager().popBackStack();
		}
	}
}
