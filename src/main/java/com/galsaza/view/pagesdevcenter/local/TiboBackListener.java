package com.galsaza.view.pagesdevcenter.local;

import android.view.View;

/**
 * Back on the variant settings screen: closes it.
 */
final class TiboBackListener implements View.OnClickListener {
	final LocalSettingActivity_tibo activity;

	TiboBackListener(LocalSettingActivity_tibo activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
