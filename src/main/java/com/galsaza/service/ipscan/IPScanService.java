/*
 * A timer started in onCreate runs scan() at once and then every SCAN_PERIOD ms. Each round
 * rereads the host list from the system property, skips hosts that DeviceManager2 already knows by
 * host, and passes the rest to DeviceHub.check.
 */
package com.galsaza.service.ipscan;

import com.galsaza.app.WAApplication;
import com.galsaza.service.DeviceHub;
import com.galsaza.service.DeviceManager2;
import com.galsaza.service.TimerService;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks for speakers: every SCAN_PERIOD ms it asks each address of the setting speaker.hosts (a
 * comma-separated list of host:port) that holds no known speaker for getStatusEx, and reports
 * the ones that answer to the DeviceHub. No other address is contacted.
 */
public class IPScanService extends TimerService {
    /** The system property that lists the addresses to scan. */
    public static final String HOSTS_PROPERTY = "speaker.hosts";
    public static final long SCAN_PERIOD = 10000L;

    /** The addresses to scan, from the system property speaker.hosts. */
    public static List<String> getScanHosts() {
        List<String> hosts = new ArrayList<String>();
        // An unset or empty property yields one empty piece, which the length check drops, so the
        // list comes back empty rather than failing.
        String value = System.getProperty(HOSTS_PROPERTY, "");
        // Pieces are trimmed and blanks dropped: "a:80, ,b:80" gives the two hosts a:80 and b:80.
        for (String host : value.split(",")) {
            if (host.trim().length() > 0) {
                hosts.add(host.trim());
            }
        }
        return hosts;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startTimer("ip-scan", new IPScanTask(this), 0L, SCAN_PERIOD);
    }

    /** One scan round over the addresses that hold no known speaker. */
    final void scan() {
        DeviceHub hub = WAApplication.deviceManager;
        // Without a DeviceHub the round ends early and setState is not called.
        if (hub == null) {
            return;
        }
        for (String host : getScanHosts()) {
            if (DeviceManager2.getInstance().findByHost(host) == null) {
                hub.check(host);
            }
        }
        DeviceManager2.getInstance().setState(1);
    }
}
