// Stands in for the speaker maker's SmartLink SDK (com.androidwiimusdk.library.smartlinkver2), which
// hands Wi-Fi credentials to a speaker in setup mode; this one reaches the speaker stand-in over HTTP.
package com.androidwiimusdk.library.smartlinkver2;

/**
 * Event ids and result keys of a SmartLink run.
 */
public final class SmartLinkConstants {

    /** Event id of a result that names the speaker that joined: its IP and UUID. */
    public static final int EVENT_DEVICE_INFO = 1;

    /** Result key holding the event id, as a decimal string. */
    public static final String KEY_EVENT = "EVENT";

    /** Result key holding the speaker's address ("host" or "host:port"). */
    public static final String KEY_IP = "IP";

    /** Result key holding the speaker's UUID, without the "uuid:" prefix. */
    public static final String KEY_UUID = "UUID";

    private SmartLinkConstants() {
    }
}
