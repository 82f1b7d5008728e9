/*
 * Immutable pair set once by the constructor; the index stays as text, so a caller must parse it
 * and handle text that is not a number.
 */
package com.galsaza.model;

/**
 * The position a speaker reports in its play queue: which speaker (uuid) and the entry's index,
 * as the speaker sends it (a number in text).
 */
public class PlayQueueInfo {
    private final String deviceUuid;
    private final String index;

    public PlayQueueInfo(String deviceUuid, String index) {
        this.deviceUuid = deviceUuid;
        this.index = index;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public String getIndex() {
        return index;
    }
}
