/*
 * Holds one ticket field: its id and name are fixed at construction, and its choice list starts
 * empty. TicketFieldsHandler fills that list through getOptions().add, because the getter returns
 * the live list and not a copy.
 */
package com.galsaza.action.ticket;

import java.util.ArrayList;
import java.util.List;

/**
 * One field of a support ticket as the support server describes it: its id, its name ("Issue
 * Type", "Subject"...) and, for a list field, its choices.
 */
public final class TicketField {
    private final String id;
    private final String name;
    private final List<ListOptionItem> options = new ArrayList<ListOptionItem>();

    public TicketField(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ListOptionItem> getOptions() {
        return options;
    }
}
