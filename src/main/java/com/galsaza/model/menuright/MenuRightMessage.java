/*
 * Immutable pair of a request type and its data. The enum carries the action string, so a receiver
 * can match on the text or on the constant.
 */
package com.galsaza.model.menuright;

/**
 * A request from the device list to the main page, with its data: "Update Firmware" for a
 * speaker (the DeviceItem).
 */
public class MenuRightMessage {
    /** The requests, by the action text that the main page matches. */
    public enum Type {
        /**
         * A new request needs a new constant with its own action text.
         */
        UPDATE_FIRMWARE("Update Firmware");

        public final String action;

        Type(String action) {
            this.action = action;
        }
    }

    private final Type type;
    private final Object data;

    public MenuRightMessage(Type type, Object data) {
        this.type = type;
        this.data = data;
    }

    public final Type getType() {
        return type;
    }

    public final Object getData() {
        return data;
    }
}
