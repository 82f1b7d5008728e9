/*
 * Shows the feedback menu: a title, a submit-request row that is kept hidden, a send-debug-log row
 * and a back button. All three rows share one click listener. The inflated view is cached in
 * rootView, so later onCreateView calls reuse it until prepare clears it.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

public final class FeedbackFragment extends Fragment {

	/**
	 * Survives between onCreateView calls and is reused, so the finds and listener wiring below
	 * run again on the same views.
	 */
	private View rootView;
	RelativeLayout submitRequestLayout;
	RelativeLayout sendDebugLogLayout;
	ImageView backButton;
	private TextView titleView;
	private Resources resources = null;

	/**
	 * One instance handles the request row, the debug-log row and the back button.
	 */
	View.OnClickListener clickListener = new FeedbackClickListener(this);

	@Override
	public final View onCreateView(LayoutInflater layoutInflater,
			ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			// With a null parent no layout params come from the container, and the view is not
			// attached to it here.
			rootView = layoutInflater.inflate(R.layout.frag_feedback, null);
		}

		resources = WAApplication.instance.getResources();

		submitRequestLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_submit_request);
		// Hidden each time the view is set up, even when the cached view is reused.
		submitRequestLayout.setVisibility(View.GONE);
		sendDebugLogLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_send_debug_log);
		backButton = (ImageView) rootView.findViewById(R.id.vback);
		titleView = (TextView) rootView.findViewById(R.id.vtitle);

		titleView.setText(getString(R.string.settings_txt_002).toUpperCase());

		submitRequestLayout.setOnClickListener(clickListener);
		sendDebugLogLayout.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);

		return rootView;
	}

	/**
	 * Readies the fragment before it is shown: a view kept from an earlier showing is dropped, so
	 * the menu is built fresh.
	 */
	public final void prepare() {
		rootView = null;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
}
