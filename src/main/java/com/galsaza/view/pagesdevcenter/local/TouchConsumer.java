/*
 * Consumes every touch by returning true; SubmitRequestFragment sets it on its root view.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.view.MotionEvent;
import android.view.View;

final class TouchConsumer implements View.OnTouchListener {
	final SubmitRequestFragment owner;

	TouchConsumer(SubmitRequestFragment owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
