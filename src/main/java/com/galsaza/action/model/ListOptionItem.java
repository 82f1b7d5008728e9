/*
 * Adds nothing of its own: the constructor passes all three values unchanged to the parent class.
 */
package com.galsaza.action.model;

/**
 * Another name of com.galsaza.action.ticket.ListOptionItem, as the option dialog imports it.
 */
public class ListOptionItem extends com.galsaza.action.ticket.ListOptionItem {

    public ListOptionItem(String id, String name, String value) {
        super(id, name, value);
    }
}
