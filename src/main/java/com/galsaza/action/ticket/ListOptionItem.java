/*
 * Immutable holder of one list choice, which TicketFieldsHandler builds with the owning field's
 * id. toString gives the name, so any widget that renders items through toString shows the name,
 * while value is what gets sent.
 */
package com.galsaza.action.ticket;

/**
 * One choice of a ticket field's list (an issue type, a retailer): the name shown and the value
 * sent, with the field's id.
 */
public class ListOptionItem {
    private final String id;
    private final String name;
    private final String value;

    public ListOptionItem(String id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name;
    }
}
