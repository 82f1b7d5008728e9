/*
 * Click listener that opens FragGlobalActivity on page 1 as a result-returning activity started
 * from the fragment, with a slide-in animation.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.Intent;
import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.globalactivity.FragGlobalActivity;

final class OpenGlobalActivityListener implements View.OnClickListener {
	final PlayControlFragment	owner;

	OpenGlobalActivityListener(PlayControlFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public final void onClick(View view) {
		// Does nothing while the fragment has no activity, which both the Intent and the
		// transition need.
		if (this.owner.getActivity() == null)
			return;

		Intent intent = new Intent(this.owner.getActivity(), FragGlobalActivity.class);
		intent.putExtra(FragGlobalActivity.EXTRA_PAGE, 1);
		this.owner.startActivityForResult(intent, 0);
		this.owner.getActivity().overridePendingTransition(R.anim.push_left_in, 0);
	}
}
