/*
 * Builds a flat record of strings and ints from a speaker's status JSON and answers two small
 * questions about it. parse reads text keys with an empty default and numeric keys through number,
 * which also accepts 0x hex text. It then copies the three feature words into their alias fields.
 * Fields that parse never touches keep their declared defaults. reset, which clear also runs,
 * blanks the upgrade state so that a later check starts fresh.
 */
package com.galsaza.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A speaker's own status as its getStatusEx reply gives it (a JSON object): identity, firmware and
 * upgrade state, network, languages and feature bits. parse reads each field from the key of the
 * same name; the three feature words (capability, streams, extCapability) are also kept under the
 * other names the screens read them by.
 */
public class FirmwareInfo implements Serializable {
    /**
     * Text fields start empty rather than null, and parse keeps them that way, since every
     * optString call has a non-null default.
     */
    public String uuid = "";
    public String deviceName = "";
    public String ssid = "";
    public String hiddenSsid = "";
    public String mac = "";
    public String ip = "";
    public String firmware = "";
    public String version = "";
    public String release = "";
    public String revision = "";
    public String build = "";
    public String newBuild = "";
    public String buildDate = "";
    public String latestVersion = "";
    public String upgradeFlag = "";
    public String model = "";
    public String internet = "";
    public String routerName = "";
    public String routerAlias = "";
    public String rssi = "";
    public String channel = "";
    public String password = "";
    public String passwordStatus = "";
    public String language = "";
    public String alexaLanguage = "";
    public String amazonAccount = "";
    public String presetTime = "";
    public String state = "";
    public String status = "";
    public String statusText = "";
    public String mode = "";
    public String value = "";
    public String note = "";
    public String notes = "";
    public String extraText = "";
    public int presetCount = 0;
    public int plmMode = 0;
    public int featureMask = 0;
    public int capability = 0;
    /**
     * parse never sets this, so it stays -1 unless a caller assigns it.
     */
    public int capabilityOverride = -1;
    public int streams = 0;
    public int extCapability = 0;
    public int featureLow = 0;
    public int featureMid = 0;
    public int featureHigh = 0;
    public int featureFlags = 0;
    public int extendedFeatureFlags = 0;
    public int extraFeatureFlags = 0;
    public int streamFlags = 0;
    public int externalFlags = 0;

    /** The status in a getStatusEx reply; null when the reply is not a JSON object. */
    public static FirmwareInfo parse(String json) {
        // Both null input and text that is not a JSON object give null, so callers must check the
        // result.
        if (json == null) {
            return null;
        }
        JSONObject o;
        try {
            // Trimmed first so that whitespace or line breaks around the reply do not fail the
            // parse.
            o = new JSONObject(json.trim());
        } catch (Exception e) {
            return null;
        }
        FirmwareInfo info = new FirmwareInfo();
        info.uuid = o.optString("uuid", "");
        info.deviceName = o.optString("deviceName", "");
        info.ssid = o.optString("ssid", "");
        info.hiddenSsid = o.optString("hiddenSsid", "");
        info.mac = o.optString("mac", "");
        info.ip = o.optString("ip", "");
        info.firmware = o.optString("firmware", "");
        // Falls back to firmware, which is why firmware is read just before it: a reply with
        // firmware "4.6" and no version gives version "4.6".
        info.version = o.optString("version", info.firmware);
        info.release = o.optString("release", "");
        info.revision = o.optString("revision", "");
        info.build = o.optString("build", "");
        info.newBuild = o.optString("newBuild", "");
        info.buildDate = o.optString("buildDate", "");
        info.latestVersion = o.optString("latestVersion", "");
        info.upgradeFlag = o.optString("upgradeFlag", "");
        info.model = o.optString("model", "");
        info.internet = o.optString("internet", "");
        info.routerName = o.optString("routerName", "");
        info.routerAlias = o.optString("routerAlias", "");
        info.rssi = o.optString("rssi", "");
        info.channel = o.optString("channel", "");
        info.password = o.optString("password", "");
        info.passwordStatus = o.optString("passwordStatus", "");
        info.language = o.optString("language", "");
        info.alexaLanguage = o.optString("alexaLanguage", "");
        info.amazonAccount = o.optString("amazonAccount", "");
        info.presetTime = o.optString("presetTime", "");
        info.state = o.optString("state", "");
        info.statusText = o.optString("statusText", "");
        // Read through number, so "0x1F" becomes 31 and a missing or unreadable key becomes 0.
        info.presetCount = number(o, "presetCount", 0);
        info.plmMode = number(o, "plmMode", 0);
        info.featureMask = number(o, "featureMask", 0);
        info.capability = number(o, "capability", 0);
        info.streams = number(o, "streams", 0);
        info.extCapability = number(o, "extCapability", 0);
        // The chained assignments copy the values now, so changing capability, streams or
        // extCapability later leaves these aliases as they were.
        info.featureLow = info.featureFlags = info.capability;
        info.featureMid = info.extendedFeatureFlags = info.streamFlags = info.streams;
        info.featureHigh = info.extraFeatureFlags = info.externalFlags = info.extCapability;
        return info;
    }

    /** A decimal or "0x" hexadecimal number under key, or fallback. */
    static int number(JSONObject o, String key, int fallback) {
        // optString also returns a JSON number as text, so numbers and strings take the same path;
        // a missing key gives "" and so the fallback.
        String text = o.optString(key, "").trim();
        try {
            if (text.startsWith("0x") || text.startsWith("0X")) {
                // Read as a long and then cast, so "0xFFFFFFFF" gives -1 instead of failing, and
                // longer hex keeps only its low 32 bits.
                return (int) Long.parseLong(text.substring(2), 16);
            }
            // Decimal text: "12" gives 12, while "1.5" or "abc" throw and give the fallback.
            return text.length() == 0 ? fallback : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Whether the speaker reports that it reaches the internet. */
    public final boolean isInternetAvailable() {
        // Only the exact text "1" counts; "0", "true" or an empty string give false.
        return "1".equals(internet);
    }

    /** Forgets the upgrade state, before the firmware is checked again. */
    public final void reset() {
        // Only the upgrade state and status are blanked; identity, network and feature values
        // stay.
        upgradeFlag = "";
        newBuild = "";
        latestVersion = "";
        status = "";
    }

    public final void clear() {
        reset();
    }
}
