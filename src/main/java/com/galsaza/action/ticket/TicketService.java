/*
 * Static gateway to the support server through one shared AsyncHttpClient. loadTicketFields tells
 * the listener it has started, then GETs the field list, and TicketFieldsHandler parses the
 * answer. submitTicket POSTs a prepared JSON ticket and leaves reading the answer to the caller's
 * HttpCallback.
 */
package com.galsaza.action.ticket;

import com.loopj.android.http.AsyncHttpClient;
import com.galsaza.action.log.feedback.FeedbackSender;
import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;

import org.apache.http.entity.StringEntity;

/**
 * The support server of the feedback page (FeedbackSender.serverUrl gives its address): the
 * ticket's fields, and the ticket sent as JSON.
 */
public final class TicketService {
    static final AsyncHttpClient client = new AsyncHttpClient();

    private TicketService() {
    }

    public static void loadTicketFields(TicketFieldsListener listener) {
        if (listener != null) {
            // onStart runs on the caller's thread before the request leaves, so it always comes
            // before onLoaded.
            listener.onStart();
        }
        client.get(FeedbackSender.serverUrl("/api/v2/ticket_fields.json"), new TicketFieldsHandler(listener));
    }

    public static void submitTicket(String ticketJson, HttpCallback callback) {
        try {
            StringEntity body = new StringEntity(ticketJson, "UTF-8");
            client.post(WAApplication.instance, FeedbackSender.serverUrl("/api/v2/requests.json"), body, "application/json", callback);
        } catch (Exception e) {
            // A failure while building the UTF-8 body reaches the callback directly, on the
            // caller's thread, and no request is sent.
            callback.onFailure(e);
        }
    }
}
