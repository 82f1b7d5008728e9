// Stands in for the speaker maker's SmartLink SDK (com.androidwiimusdk.library.smartlinkver2), which
// hands Wi-Fi credentials to a speaker in setup mode; this one reaches the speaker stand-in over HTTP.
package com.androidwiimusdk.library.smartlinkver2;

import java.util.Map;

/**
 * Receives what a SmartLink run learned about a speaker, as a map keyed by the names in
 * {@link SmartLinkConstants}.
 */
public interface SmartLinkResultListener {

    /**
     * Called on the client's worker thread once a speaker took the credentials.
     */
    void onResult(Map<String, String> result);
}
