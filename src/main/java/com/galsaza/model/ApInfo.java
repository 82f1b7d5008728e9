/*
 * Plain holder for one scanned access point; text fields start empty and numbers start at zero
 * until they are filled.
 */
package com.galsaza.model;

import java.io.Serializable;

/**
 * A Wi-Fi access point that a speaker reports (wlanGetApListEx): its name as the speaker's hex
 * text, address, signal (0-100), channel, authentication, encryption ("NONE" when open) and
 * extension channel.
 */
public class ApInfo implements Serializable {
    public String ssid = "";
    public String bssid = "";
    public int rssi = 0;
    public int channel = 0;
    public String auth = "";
    public String encry = "";
    public int extch = 0;
}
