/*
 * Reads and writes a speaker's input mode through its PlayerStatus track source, and holds no
 * state of its own.
 */
package com.galsaza.model;

import java.io.Serializable;

/**
 * A speaker's input mode ("SONGLIST-LOCAL", "LINE-IN", "BLUETOOTH", ...) as the left menu reads
 * and sets it, kept in the device's PlayerStatus as its track source.
 */
public final class DevicePlayInfo implements Serializable {
    /**
     * Kept by reference, so a mode set here is seen by every other holder of the same status.
     */
    private final PlayerStatus status;

    public DevicePlayInfo(PlayerStatus status) {
        this.status = status;
    }

    public final String getPlayMode() {
        return status.getTrackSource();
    }

    /** Shows the requested mode before the speaker reports it. */
    public final void setPlayMode(String mode) {
        status.setTrackSourceFlagged(mode);
    }
}
