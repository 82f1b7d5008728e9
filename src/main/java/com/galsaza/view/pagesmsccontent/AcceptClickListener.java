/*
 * Stores the agreement and then finishes the policy screen, in that order, so the flag is written
 * before the activity goes away.
 */
package com.galsaza.view.pagesmsccontent;

import android.view.View;

import com.galsaza.action.PrivacyPolicy;

/**
 * The accept view of the privacy policy: stores that the user agreed and closes the policy, the
 * only way to leave it.
 */
final class AcceptClickListener implements View.OnClickListener
{
	final PrivacyPolicyActivity activity;

	AcceptClickListener(PrivacyPolicyActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		PrivacyPolicy.setPrivacyAgreed();
		activity.finish();
	}
}
