/*
 * Parses the ticket_fields JSON that the HTTP callback delivers into TicketField objects, and
 * always reports some list to the listener: the full list on success, an empty one on any failure.
 * A network failure and a malformed body end the same way, so a listener cannot tell them apart.
 */
package com.galsaza.action.ticket;

import com.galsaza.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the support server's field list (JSON "ticket_fields": id, title and the choices in
 * "custom_field_options", each with name and value) for a TicketFieldsListener.
 */
final class TicketFieldsHandler extends HttpCallback {
    final TicketFieldsListener listener;

    TicketFieldsHandler(TicketFieldsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String content) {
        // The base class's success handling runs first, before any parsing.
        super.onSuccess(content);
        List<TicketField> fields = new ArrayList<TicketField>();
        try {
            JSONArray list = new JSONObject(content).getJSONArray("ticket_fields");
            for (int i = 0; i < list.length(); i++) {
                JSONObject json = list.getJSONObject(i);
                TicketField field = new TicketField(json.optString("id"), json.optString("title"));
                JSONArray options = json.optJSONArray("custom_field_options");
                // A field without custom_field_options gets no choices; the null check in the loop
                // condition covers that case.
                for (int j = 0; options != null && j < options.length(); j++) {
                    JSONObject option = options.getJSONObject(j);
                    field.getOptions().add(new ListOptionItem(field.getId(), option.optString("name"),
                            option.optString("value")));
                }
                fields.add(field);
            }
        } catch (Exception e) {
            // Any exception during the parse discards the fields read so far, so the listener
            // never sees a partial list.
            fields.clear();
        }
        if (listener != null) {
            listener.onLoaded(fields);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        super.onFailure(error);
        if (listener != null) {
            // A failed request is reported the same way as an unreadable answer, with an empty
            // list.
            listener.onLoaded(new ArrayList<TicketField>());
        }
    }
}
