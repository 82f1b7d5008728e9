/*
 * Immutable: the text is fixed at construction, and it stays null if null is passed.
 */
package com.galsaza.view.alarm.model;

/**
 * One entry of a time picker wheel (an hour, a minute, or the AM/PM label): the text it shows.
 */
public final class PickerItem {
    private final String text;

    public PickerItem(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }
}
