/*
 * Both methods build one httpapi command URL from device IPs, send it through HttpClient with a
 * timeout, and return at once; any result arrives only through a callback.
 */
package com.galsaza.action;

import com.galsaza.http.HttpCallback;
import com.galsaza.http.HttpClient;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.DeviceManager2;

/**
 * Multiroom groups made from the device list: a speaker joins a master's group, or leaves its
 * group (a slave is taken out by its master, a master ends its group).
 */
public final class GroupActions {

    private GroupActions() {
    }

    /** The speaker at slaveIp joins the group of the master at masterIp. */
    public static void joinSlave(String masterIp, String slaveIp) {
        // The request goes to the slave itself, with the master's IP in the command. A plain
        // HttpCallback takes the reply, so the caller never learns the outcome.
        HttpClient.requestWithTimeout(15, "http://" + slaveIp + "/httpapi.asp?command=multiroom:JoinGroup:" + masterIp,
                new HttpCallback());
    }

    /** The device leaves its group. */
    public static void removeSlave(DeviceItem device, HttpCallback callback) {
        // The master is looked up by the router field, and only when the role is "slave". A slave
        // whose master is missing from DeviceManager2 falls through to Ungroup.
        DeviceItem master = "slave".equals(device.role) ? DeviceManager2.getInstance().getDevice(device.router) : null;
        if (master != null) {
            // Example: for a slave whose router names a listed master, that master receives
            // SlaveKickout with the slave's IP.
            HttpClient.requestWithTimeout(10, "http://" + master.ip + "/httpapi.asp?command=multiroom:SlaveKickout:"
                    + device.ip, callback);
        } else {
            // A master, or any device not handled as a slave, is asked to end its own group.
            HttpClient.requestWithTimeout(10, "http://" + device.ip + "/httpapi.asp?command=multiroom:Ungroup", callback);
        }
    }
}
