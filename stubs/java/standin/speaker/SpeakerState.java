// Part of the speaker stand-in (stands in for a Wi-Fi speaker on the network): the state that the
// speaker's httpapi commands and UPnP actions read and change.
package standin.speaker;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What one speaker knows: its name and identity, the player (queue, position, play state, volume,
 * mute, loop mode, input), its queues, presets, alarms, sleep timer, Wi-Fi and the slaves of its
 * group. Time moves on while it plays: the position is worked out when asked, and at the end of a
 * track the next one starts as the loop mode says. Callers hold the lock (synchronized on this).
 */
final class SpeakerState {
    /** A queue of tracks: its name, source, the address its tracks come from, and the tracks. */
    static final class Queue {
        String name;
        String source = "";
        String url = "";
        boolean radio;
        /** The channel group of a service's own channel (Douban FM), empty for other queues. */
        String group = "";
        String cover = "";
        final List<Track> tracks = new ArrayList<Track>();
    }

    /** A track: the URI it plays from, its DIDL-Lite metadata, title and length in ms. */
    static final class Track {
        String uri = "";
        String metadata = "";
        String title = "";
        String artist = "";
        String album = "";
        long durationMs;
        /** The key of a file of the USB disk or TF card (what a delete of it names), from 1. */
        int id;
    }

    /** A Wi-Fi network the speaker can see. */
    static final class AccessPoint {
        String ssid;
        String password;
        int channel;
        int rssi;
    }

    static final String[] LOOP_MODES = { "REPEAT_ALL", "REPEAT_ONE", "SHUFFLE", "SHUFFLE_REPEAT", "NORMAL" };

    private static final Pattern DURATION = Pattern.compile("duration=\"([0-9:.]+)\"");

    final String uuid = UUID.randomUUID().toString().toUpperCase(Locale.US);
    final String mac;
    String name;
    String ssid;
    String groupName = "";
    String language = "en_us";
    String alexaLanguage = "en-US";
    String hotspotPassword = "";
    String firmware = "4.6.1.1";
    String release = "20240101";
    /** The feature bits reported as "capability" (0x400000: the sleep timer). */
    int capability;
    /** The feature bits reported as "streams", the streaming services offered (1 << 27: Qobuz). */
    int streams;
    long clockOffsetMs;

    // player
    String playState = "STOPPED";
    String playMedium = "NONE";
    String trackSource = "";
    int volume = 30;
    boolean mute;
    int channel;
    int loopMode = 4;
    Queue current;
    int index = -1;
    long positionMs;
    long playingSince;

    final Map<String, Queue> queues = new LinkedHashMap<String, Queue>();
    /**
     * The files of its USB disk ("USB/...") and TF card ("TF/..."): folder path to the tracks in it.
     * The USB disk's tracks, all folders in order, also make its queue USBDiskQueue.
     */
    final Map<String, List<Track>> media = new LinkedHashMap<String, List<Track>>();
    /** How many files addMedia has put on the disk and card (the last key given). */
    int mediaCount;
    String presets = "<KeyList></KeyList>";
    final Map<String, String> alarms = new LinkedHashMap<String, String>();
    /** The accounts kept for sources (Douban, Pandora ...): source to user name. */
    final Map<String, String> accounts = new LinkedHashMap<String, String>();
    /** The passwords kept with the accounts: source to password. */
    final Map<String, String> accountPasswords = new LinkedHashMap<String, String>();
    /** The passwords that the services take (addServiceAccount): "source/user" to password. */
    final Map<String, String> passwords = new LinkedHashMap<String, String>();
    long shutdownAt = -1L;
    /** The Alexa sign-in kept on the speaker (setAlexaToken): source to {access, refresh} token. */
    final Map<String, String[]> alexaTokens = new LinkedHashMap<String, String[]>();
    /** Songs rated through the speaker (rateSong): song id to "like_song" or "unlike_song". */
    final Map<String, String> ratings = new LinkedHashMap<String, String>();
    /** Bass and treble as the MCU commands set them (MCU+PAS+Bnn&, MCU+PAS+Tnn&). */
    int bass;
    int treble;
    /** A USB stick and a memory card in the speaker's slots (the MCU reports them). */
    volatile boolean usbIn;
    volatile boolean cardIn;
    /** When the last firmware check and upgrade (StartCheck) began, -1 before any. */
    long upgradeStartedAt = -1L;
    /** A newer firmware that the update server offers ("" for none); an upgrade that finishes installs it. */
    String latestFirmware = "";

    // network
    final List<AccessPoint> accessPoints = new ArrayList<AccessPoint>();
    String connectedSsid = "";
    String connectState = "FAIL";
    boolean justSetUp;

    // group
    SpeakerStandIn master;
    boolean masked;
    final List<SpeakerStandIn> slaves = new ArrayList<SpeakerStandIn>();

    SpeakerState(String name) {
        this.name = name;
        String digits = uuid.replace("-", "");
        StringBuilder sb = new StringBuilder();
        // The MAC address is built from the first twelve hex digits of a random UUID, so it
        // changes every time this class is constructed, unlike a real speaker, whose hardware
        // address stays the same.
        for (int i = 0; i < 6; i++) {
            sb.append(i == 0 ? "" : ":").append(digits.substring(i * 2, i * 2 + 2));
        }
        this.mac = sb.toString();
        this.ssid = "SPK_" + uuid.substring(0, 4);
        // The networks the speaker can see are this fixed list of three, added once at
        // construction, with set channels and signal strengths, rather than the result of a Wi-Fi
        // scan as on a real speaker.
        addAccessPoint("HomeNet", "password123", 6, -45);
        addAccessPoint("Guest", "", 11, -70);
        addAccessPoint("Office-5G", "officepass", 36, -60);
    }

    void addAccessPoint(String apSsid, String password, int apChannel, int rssi) {
        AccessPoint ap = new AccessPoint();
        ap.ssid = apSsid;
        ap.password = password;
        ap.channel = apChannel;
        ap.rssi = rssi;
        accessPoints.add(ap);
    }

    /** The speaker's clock, as set by timeSync. */
    Date now() {
        return new Date(System.currentTimeMillis() + clockOffsetMs);
    }

    String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(now());
    }

    // ---- player

    /** Brings the position up to now, moving to the next tracks when the playing one ended. */
    void advance() {
        if (shutdownAt > 0 && System.currentTimeMillis() >= shutdownAt) {
            shutdownAt = -1L;
            stop();
        }
        if (latestFirmware.length() > 0 && upgradeStartedAt >= 0
                && System.currentTimeMillis() - upgradeStartedAt >= 2 * SpeakerStandIn.UPGRADE_STEP_MS) {
            firmware = latestFirmware;
            latestFirmware = "";
        }
        if (!playState.equals("PLAYING")) {
            return;
        }
        long now = System.currentTimeMillis();
        positionMs += now - playingSince;
        playingSince = now;
        Track track = track();
        while (track != null && track.durationMs > 0 && positionMs >= track.durationMs) {
            positionMs -= track.durationMs;
            if (!step(1, true)) {
                playState = "STOPPED";
                positionMs = 0;
                return;
            }
            track = track();
        }
    }

    Track track() {
        if (current == null || index < 0 || index >= current.tracks.size()) {
            return null;
        }
        return current.tracks.get(index);
    }

    /**
     * Moves by delta tracks; at the ends of the queue it wraps unless the loop mode is NORMAL and
     * byItself is set (a queue that ran out). REPEAT_ONE keeps the track when it ends by itself.
     */
    boolean step(int delta, boolean byItself) {
        if (current == null || current.tracks.isEmpty()) {
            return false;
        }
        int size = current.tracks.size();
        if (byItself && loopMode == 1) {
            return true;
        }
        int next;
        if (loopMode == 2 || loopMode == 3) {
            next = size == 1 ? 0 : (index + 1 + (int) (Math.random() * (size - 1))) % size;
        } else {
            next = index + delta;
        }
        if (next < 0 || next >= size) {
            if (byItself && loopMode == 4) {
                return false;
            }
            next = (next % size + size) % size;
        }
        index = next;
        positionMs = 0;
        playingSince = System.currentTimeMillis();
        return true;
    }

    void play() {
        advance();
        if (track() == null) {
            return;
        }
        if (!playState.equals("PLAYING")) {
            playingSince = System.currentTimeMillis();
        }
        playState = "PLAYING";
    }

    void pause() {
        advance();
        if (playState.equals("PLAYING")) {
            playState = "PAUSED_PLAYBACK";
        }
    }

    void stop() {
        advance();
        playState = "STOPPED";
        positionMs = 0;
    }

    void seek(long ms) {
        advance();
        Track track = track();
        positionMs = Math.max(0, track != null && track.durationMs > 0 ? Math.min(ms, track.durationMs) : ms);
        playingSince = System.currentTimeMillis();
    }

    /** Plays a queue from index (0-based). */
    void playQueue(Queue queue, int from) {
        current = queue;
        index = Math.max(0, Math.min(from, queue.tracks.size() - 1));
        positionMs = 0;
        playMedium = queue.radio ? "RADIO-NETWORK" : queue.source.contains("USBDiskQueue") ? "SONGLIST-LOCAL"
                : queue.source.contains("TFCard") ? "SONGLIST-LOCAL_TF" : "SONGLIST-NETWORK";
        trackSource = queue.source;
        playState = "STOPPED";
        play();
    }

    /** Plays one URI with its metadata, as a queue of its own. */
    void playUri(String uri, String metadata) {
        Queue queue = new Queue();
        queue.name = "TempQueue";
        queue.tracks.add(newTrack(uri, metadata));
        queue.source = value(metadata, "song:source");
        queues.put(queue.name, queue);
        playQueue(queue, 0);
    }

    /** Adds a file to a folder of the USB disk or TF card, and the USB disk's files to USBDiskQueue. */
    void addMedia(String folder, String title, String artist, String uri) {
        Track track = new Track();
        track.id = ++mediaCount;
        track.uri = uri;
        track.title = title;
        track.artist = artist;
        track.metadata = "<DIDL-Lite><item><dc:title>" + escape(title) + "</dc:title><upnp:artist>" + escape(artist)
                + "</upnp:artist></item></DIDL-Lite>";
        if (!media.containsKey(folder)) {
            media.put(folder, new ArrayList<Track>());
        }
        media.get(folder).add(track);
        Queue usb = new Queue();
        usb.name = "USBDiskQueue";
        usb.source = "USBDiskQueue";
        for (Map.Entry<String, List<Track>> entry : media.entrySet()) {
            if (entry.getKey().equals("USB") || entry.getKey().startsWith("USB/")) {
                usb.tracks.addAll(entry.getValue());
            }
        }
        queues.put(usb.name, usb);
    }

    static Track newTrack(String uri, String metadata) {
        Track track = new Track();
        track.uri = uri == null ? "" : uri;
        track.metadata = metadata == null ? "" : metadata;
        track.title = value(track.metadata, "dc:title");
        track.artist = value(track.metadata, "upnp:artist");
        track.album = value(track.metadata, "upnp:album");
        Matcher m = DURATION.matcher(track.metadata);
        track.durationMs = m.find() ? parseTime(m.group(1)) * 1000L : 0L;
        if (track.title.length() == 0) {
            track.title = track.uri.substring(track.uri.lastIndexOf('/') + 1);
        }
        return track;
    }

    /** The text of the first element of that name in a DIDL-Lite document, unescaped. */
    static String value(String xml, String element) {
        if (xml == null) {
            return "";
        }
        int start = xml.indexOf("<" + element + ">");
        int end = xml.indexOf("</" + element + ">", start);
        return start < 0 || end < 0 ? "" : unescape(xml.substring(start + element.length() + 2, end));
    }

    /** Seconds of "H:MM:SS" (fractions dropped), 0 when unreadable. */
    static long parseTime(String text) {
        long total = 0;
        try {
            for (String part : text.trim().split(":")) {
                int dot = part.indexOf('.');
                total = total * 60 + Long.parseLong(dot >= 0 ? part.substring(0, dot) : part);
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return total;
    }

    static String time(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%d:%02d:%02d", s / 3600, (s % 3600) / 60, s % 60);
    }

    // ---- text helpers

    static String hex(String text) {
        StringBuilder sb = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** Hex text back to a string; text that isn't hex is returned as it is. */
    static String unhex(String text) {
        if (text.length() % 2 != 0 || !text.matches("[0-9A-Fa-f]*")) {
            return text;
        }
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(i * 2, i * 2 + 2), 16);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
                .replace("&amp;", "&");
    }

    static String json(String text) {
        StringBuilder sb = new StringBuilder("\"");
        for (char ch : text.toCharArray()) {
            if (ch == '"' || ch == '\\') {
                sb.append('\\').append(ch);
            } else if (ch < 0x20) {
                sb.append(String.format("\\u%04x", (int) ch));
            } else {
                sb.append(ch);
            }
        }
        return sb.append('"').toString();
    }
}
