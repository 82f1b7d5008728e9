/*
 * Sends three diagnostic GET requests to a host's httpapi.asp: for its slave list, its extended
 * status and its debug info. Each callback only logs the reply or error under TAG, so callers get
 * no result back.
 */
package com.galsaza.action;

import com.galsaza.http.HttpClient;

public class MultiroomApi2 {

    /**
     * Evaluates to "MultiroomApi2" and is shared with the three logging callbacks.
     */
    static final String TAG = MultiroomApi2.class.getSimpleName();

    public static void getSlaveList(String host) {
        String url = "http://" + host + "/httpapi.asp?command=multiroom:getSlaveList";
        HttpClient.get(15, url, new SlaveListCallback(host));
    }

    public static void getStatusEx(String host) {
        String url = "http://" + host + "/httpapi.asp?command=getStatusEx";
        HttpClient.get(15, url, new StatusExCallback(host));
    }

    public static void getDebugInfo(String host) {
        String url = "http://" + host + "/httpapi.asp?command=getDebugInfo";
        HttpClient.get(15, url, new DebugInfoCallback(host));
    }
}
