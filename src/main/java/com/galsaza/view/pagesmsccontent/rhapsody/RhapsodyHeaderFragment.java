/*
 * Base for pages with a header. Each subclass passes its layout id and fills initViews and
 * bindListeners. Its initViews calls initHeader, so the back and search fields exist before
 * listeners are bound to them.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galsaza.OPURES.R;

/**
 * The view set-up that the Rhapsody pages with a header share: the page's layout, inflated once on
 * the dark background with its views found and its listeners bound, and the header's back and
 * search buttons.
 */
abstract class RhapsodyHeaderFragment extends RhapsodyFragment {
	Button backButton = null;
	Button searchButton = null;
	private final int layout;

	RhapsodyHeaderFragment(int layout) {
		this.layout = layout;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is built only once; later calls, such as after returning from the back stack,
		// reuse it without finding views or binding listeners again.
		if (rootView == null) {
			rootView = inflater.inflate(layout, null);
			// Views must be found before listeners are bound to them.
			initViews();
			bindListeners();
			rootView.setBackgroundColor(Color.parseColor("#2a2a2a"));
		}
		return rootView;
	}

	/** Finds the header's back and search buttons; the search one shows the search icon. */
	void initHeader() {
		backButton = (Button) rootView.findViewById(R.id.vback);
		searchButton = (Button) rootView.findViewById(R.id.vmore);
		searchButton.setBackgroundResource(R.drawable.select_icon_search_make);
	}
}
