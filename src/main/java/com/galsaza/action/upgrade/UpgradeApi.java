/*
 * Sends one getUpgradeStatus request to the speaker at ip, with a timeout of 10, and lets
 * UpgradeStatusHandler report the answer. The ip goes into the address as it is.
 */
package com.galsaza.action.upgrade;

import com.galsaza.http.HttpClient;

/**
 * Asks a speaker how its firmware upgrade goes (getUpgradeStatus) and reports it to the callback.
 */
public final class UpgradeApi {

    private UpgradeApi() {
    }

    public static void queryStatus(String ip, UpgradeCallback callback) {
        HttpClient.requestWithTimeout(10, "http://" + ip + "/httpapi.asp?command=getUpgradeStatus",
                new UpgradeStatusHandler(callback));
    }
}
