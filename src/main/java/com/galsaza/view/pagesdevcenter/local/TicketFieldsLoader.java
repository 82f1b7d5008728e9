/*
 * Stores the list that TicketService loads into SubmitRequestFragment.ticketFields, where
 * showFieldSelection and the JSON builder read it. The start callback does nothing.
 */
package com.galsaza.view.pagesdevcenter.local;

import com.galsaza.action.ticket.TicketField;
import com.galsaza.action.ticket.TicketFieldsListener;

import java.util.List;

final class TicketFieldsLoader implements TicketFieldsListener {
	final SubmitRequestFragment owner;

	TicketFieldsLoader(SubmitRequestFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onLoaded(List<TicketField> fields) {
		this.owner.ticketFields = fields;
	}
}
