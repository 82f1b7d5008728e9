/*
 * Immutable: both fields are final and set once by the constructor, which AlarmConfigStore.post
 * calls for every notification; data may be null.
 */
package com.galsaza.model.event;

/**
 * One notification of AlarmConfigStore to its observers: what changed, with its data (for example
 * the cover bitmaps, or the alarm model being edited).
 */
public final class ActionEvent {
    private final ActionEventType type;
    private final Object data;

    public ActionEvent(ActionEventType type, Object data) {
        this.type = type;
        this.data = data;
    }

    public final ActionEventType getType() {
        return type;
    }

    public final Object getData() {
        return data;
    }

    /** The same payload as getData, under the name the cover path reads. */
    public final Object getValue() {
        return data;
    }
}
