package com.galsaza.view.pagesdevcenter.local;

import android.view.View;

import com.galsaza.OPURES.R;

/**
 * The choice rows of the ticket form: the issue type row opens its choices (code 1), the retailer
 * row its own (code 2).
 */
final class SelectionClickListener implements View.OnClickListener {
	final SubmitRequestFragment owner;

	SelectionClickListener(SubmitRequestFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		if (view.getId() == R.id.rl_issue_type) {
			SubmitRequestFragment.showFieldSelection(owner, 1);
		} else if (view.getId() == R.id.rl_retailer) {
			SubmitRequestFragment.showFieldSelection(owner, 2);
		}
	}
}
