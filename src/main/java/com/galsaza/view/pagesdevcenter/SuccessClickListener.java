package com.galsaza.view.pagesdevcenter;

import android.view.View;

/**
 * Back and next on the rename-success screen: both close it, back to the screen below.
 */
final class SuccessClickListener implements View.OnClickListener {
	final AliasSuccessActivity activity;

	SuccessClickListener(AliasSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
