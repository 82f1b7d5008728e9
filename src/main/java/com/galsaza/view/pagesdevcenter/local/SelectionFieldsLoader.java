package com.galsaza.view.pagesdevcenter.local;

import com.galsaza.action.ticket.TicketField;
import com.galsaza.action.ticket.TicketFieldsListener;
import com.galsaza.app.WAApplication;

import java.util.List;

/**
 * The ticket fields asked for when a choice row was tapped before they had come: they are kept,
 * and the choices of that row open (none when no field came).
 */
final class SelectionFieldsLoader implements TicketFieldsListener {
	final SubmitRequestFragment owner;
	final int fieldCode;

	SelectionFieldsLoader(SubmitRequestFragment owner, int fieldCode) {
		this.owner = owner;
		this.fieldCode = fieldCode;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onLoaded(List<TicketField> fields) {
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
		if (fields == null || fields.isEmpty() || owner.getActivity() == null) {
			return;
		}
		owner.ticketFields = fields;
		SubmitRequestFragment.showFieldSelection(owner, fieldCode);
	}
}
