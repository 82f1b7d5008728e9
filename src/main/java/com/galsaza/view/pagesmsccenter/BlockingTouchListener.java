/*
 * Returns true for each event it gets, marking every touch on its view as handled so that view's
 * own onTouchEvent is skipped.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.MotionEvent;
import android.view.View;

final class BlockingTouchListener implements View.OnTouchListener {
	final PlayControlFragment	owner;

	BlockingTouchListener(PlayControlFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
