// Stands in for the speaker maker's SmartLink SDK (com.androidwiimusdk.library.smartlinkver2): the
// worker of SmartLinkClient, which reaches the speakers in the system property "speaker.hosts".
package com.androidwiimusdk.library.smartlinkver2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One SmartLink run: every second, offers the credentials to each speaker host until one takes
 * them, then reports that speaker's address and UUID.
 */
final class SmartLinkWorker implements Runnable {
    private static final Pattern UDN = Pattern.compile("<UDN>\\s*(?:uuid:)?([^<\\s]+)\\s*</UDN>");

    private final SmartLinkClient client;
    private final String ssid;
    private final String password;

    SmartLinkWorker(SmartLinkClient client, String ssid, String password) {
        this.client = client;
        this.ssid = unquote(ssid == null ? "" : ssid);
        this.password = password == null ? "" : password;
    }

    @Override
    public void run() {
        String pwdHex = hex(password);
        String auth = password.length() == 0 ? "OPEN" : "WPA2PSK";
        String encry = password.length() == 0 ? "NONE" : "AES";
        String command = "wlanConnectApEx:ssid=" + hex(ssid) + ":ch=0:auth=" + auth + ":encry=" + encry
                + ":pwd=" + pwdHex + ":chext=1";
        while (client.sending) {
            for (String host : System.getProperty("speaker.hosts", "").split(",")) {
                host = host.trim();
                if (host.length() == 0 || !client.sending) {
                    continue;
                }
                try {
                    get("http://" + host + "/httpapi.asp?command=" + command);
                    Matcher m = UDN.matcher(get("http://" + host + "/description.xml"));
                    Map<String, String> result = new HashMap<String, String>();
                    result.put(SmartLinkConstants.KEY_EVENT, String.valueOf(SmartLinkConstants.EVENT_DEVICE_INFO));
                    result.put(SmartLinkConstants.KEY_IP, host);
                    result.put(SmartLinkConstants.KEY_UUID, m.find() ? m.group(1) : "");
                    client.report(result);
                    return;
                } catch (IOException e) {
                    // This speaker is not there (yet); the next round tries again.
                }
            }
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static String get(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(3000);
        conn.setReadTimeout(3000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " from " + url);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            conn.disconnect();
        }
    }

    private static String hex(String s) {
        StringBuilder sb = new StringBuilder();
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** WifiInfo.getSSID() wraps the name in double quotes. */
    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }
}
