/*
 * Immutable: type and payload are final and set only by the constructor, which accepts null for
 * either.
 */
package com.galsaza.model.notify.event;

/**
 * A notification to the observing pages: its kind and payload.
 */
public final class AppEvent {
	private final EventType type;
	private final EventPayload payload;

	public AppEvent(EventType type, EventPayload payload) {
		this.type = type;
		this.payload = payload;
	}

	public EventType getType() {
		return type;
	}

	public EventPayload getPayload() {
		return payload;
	}
}
