/*
 * Immutable pairing of a MessageType with a LoginStatus; both fields are final, and the
 * constructor doesn't check either for null.
 */
package com.galsaza.model.message.event;

/**
 * A notification to the observing pages: its kind and the account's sign-in state it carries.
 */
public final class MessageEvent {
	private final MessageType type;
	private final LoginStatus data;

	public MessageEvent(MessageType type, LoginStatus data) {
		this.type = type;
		this.data = data;
	}

	public MessageType getType() {
		return type;
	}

	public LoginStatus getData() {
		return data;
	}
}
