/*
 * Callback pair for TicketService.loadTicketFields: onStart fires synchronously before sending,
 * and onLoaded fires once afterwards.
 */
package com.galsaza.action.ticket;

import java.util.List;

/**
 * Receives the support ticket's fields: onStart when the request goes out, onLoaded with the
 * fields (empty when they could not be loaded).
 */
public interface TicketFieldsListener {

    void onStart();

    void onLoaded(List<TicketField> fields);
}
