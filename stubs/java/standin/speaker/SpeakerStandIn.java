// Stands in for a Wi-Fi speaker on the network: a small HTTP server on 127.0.0.1 that answers the
// speaker's httpapi (GET /httpapi.asp?command=...), its UPnP description and actions (SpeakerUpnp)
// and its firmware-update files, all on one SpeakerState; its MCU pass-through (SpeakerUart) has a
// TCP port of its own.
package standin.speaker;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One speaker. start(name) opens it on a free port of 127.0.0.1; getHost() gives "127.0.0.1:PORT",
 * the address the app's discovery finds through the system property speaker.hosts. Several
 * speakers can run at once; a speaker joins another's group when told to connect to that
 * speaker's own network (ConnectMasterAp with its SSID). Every command and action received is
 * kept in order (getReceived()).
 */
public final class SpeakerStandIn {
    /** How long each phase of a firmware upgrade takes, and the size of the image it writes. */
    static final long UPGRADE_STEP_MS = 5000L;
    static final long UPGRADE_SIZE = 8L * 1024 * 1024;
    private static final Map<String, SpeakerStandIn> RUNNING = new ConcurrentHashMap<String, SpeakerStandIn>();

    final SpeakerState state;
    private final HttpServer server;
    private final ExecutorService executor;
    private final SpeakerUpnp upnp;
    private SpeakerUart uart;
    private final List<String> received = Collections.synchronizedList(new ArrayList<String>());

    private SpeakerStandIn(String name, int port) throws IOException {
        state = new SpeakerState(name);
        // Binds to the loopback address only, unlike a real speaker, which other machines on its
        // network can reach. Clients find it through getHost() rather than by a network search.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(new DaemonThreads());
        server.setExecutor(executor);
        server.createContext("/", new SpeakerHandler(this));
        upnp = new SpeakerUpnp(this);
    }

    /** Opens a speaker with this name on any free port. */
    public static SpeakerStandIn start(String name) throws IOException {
        return start(name, 0);
    }

    /** Opens a speaker with this name on that port (0 = any free port). */
    public static SpeakerStandIn start(String name, int port) throws IOException {
        SpeakerStandIn speaker = new SpeakerStandIn(name, port);
        speaker.server.start();
        speaker.uart = new SpeakerUart(speaker);
        RUNNING.put(speaker.getHost(), speaker);
        return speaker;
    }

    /** Closes the speaker: it no longer answers, as a speaker that was switched off. */
    public void stop() {
        RUNNING.remove(getHost());
        server.stop(0);
        uart.close();
        executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** "127.0.0.1:PORT". */
    public String getHost() {
        return "127.0.0.1:" + getPort();
    }

    public String getName() {
        synchronized (state) {
            return state.name;
        }
    }

    /** The UDN without "uuid:". */
    public String getUuid() {
        return state.uuid;
    }

    public int getVolume() {
        synchronized (state) {
            return state.volume;
        }
    }

    public boolean isMuted() {
        synchronized (state) {
            return state.mute;
        }
    }

    /** "PLAYING", "PAUSED_PLAYBACK", "STOPPED". */
    public String getPlayState() {
        synchronized (state) {
            state.advance();
            return state.playState;
        }
    }

    /** The commands and actions received so far, as "command" or "Service#Action". */
    public List<String> getReceived() {
        synchronized (received) {
            return new ArrayList<String>(received);
        }
    }

    /** Sets the feature bits that the status reports as "capability" (0x400000: the sleep timer). */
    public void setCapability(int bits) {
        synchronized (state) {
            state.capability = bits;
        }
    }

    /**
     * Puts a file on the speaker's USB disk or TF card: folder is its path ("USB/Rock", "TF"), uri the
     * address the speaker plays it from.
     */
    public void addMedia(String folder, String title, String artist, String uri) {
        synchronized (state) {
            state.addMedia(folder, title, artist, uri);
        }
    }

    /** The address of the track that plays (or would play) now, empty when none. */
    public String getPlayingUri() {
        synchronized (state) {
            state.advance();
            return state.current == null || state.index < 0 ? "" : state.current.tracks.get(state.index).uri;
        }
    }

    /** Sets the feature bits that the status reports as "streams", the streaming services it offers (1 << 27: Qobuz). */
    public void setStreams(int bits) {
        synchronized (state) {
            state.streams = bits;
        }
    }

    /** Makes a service (Douban) take this account, which the speaker signs in with (SetUserInfo). */
    public void addServiceAccount(String source, String user, String password) {
        synchronized (state) {
            state.passwords.put(source + "/" + user, password);
        }
    }

    /** Adds a channel of a service (Douban) that the speaker fills itself: a radio queue of one stream. */
    public void addChannel(String source, String group, String name, String cover, String uri) {
        synchronized (state) {
            SpeakerState.Queue queue = new SpeakerState.Queue();
            queue.name = name;
            queue.source = source;
            queue.group = group;
            queue.cover = cover;
            queue.radio = true;
            queue.tracks.add(SpeakerState.newTrack(uri, "<DIDL-Lite><item><dc:title>" + SpeakerState.escape(name)
                    + "</dc:title></item></DIDL-Lite>"));
            state.queues.put(name, queue);
        }
    }

    /** The port of the speaker's MCU pass-through (SpeakerUart), on 127.0.0.1. */
    public int getUartPort() {
        return uart.getPort();
    }

    /** Puts a USB stick in (true) or takes it out; the MCU tells its links. */
    public void setUsb(boolean in) {
        state.usbIn = in;
        uart.tellAll("AXX+USB+00" + (in ? 1 : 0) + "&");
    }

    /** Puts a TF card in (true) or takes it out; the MCU tells its links. */
    public void setCard(boolean in) {
        state.cardIn = in;
        uart.tellAll("AXX+MMC+00" + (in ? 1 : 0) + "&");
    }

    /** Closes the MCU links, as the speaker's bridge does when it restarts. */
    public void dropUartLinks() {
        uart.dropAll();
    }

    /** Makes the update server offer a newer firmware, which the next upgrade installs. */
    public void offerFirmware(String version) {
        synchronized (state) {
            state.latestFirmware = version;
        }
    }

    public String getFirmware() {
        synchronized (state) {
            state.advance();
            return state.firmware;
        }
    }

    /** Adds a Wi-Fi network that the speaker sees (an empty password for an open one). */
    public void addAccessPoint(String ssid, String password) {
        synchronized (state) {
            state.addAccessPoint(ssid, password, 1, -50);
        }
    }

    void log(String entry) {
        received.add(entry);
    }

    SpeakerUpnp upnp() {
        return upnp;
    }

    static SpeakerStandIn at(String host) {
        return RUNNING.get(host);
    }

    // ---- httpapi

    /**
     * The reply to one httpapi command, given as it came in the query (percent-encoded); names
     * travel form-encoded (setDeviceName, setGroupName, SlaveDeviceName).
     */
    String command(String raw) {
        String command = percentDecode(raw);
        log(command);
        String name = command.split(":")[0];
        String rawArg = raw.length() > name.length() ? raw.substring(name.length() + 1) : "";
        if (name.equals("getStatus") && command.startsWith("getStatus:ip:")) {
            // The other speaker is looked up among those started in this JVM, and its status is
            // built by a direct call. A real speaker would ask the one at that address over the
            // network. An address with no speaker started here gives "Failed".
            SpeakerStandIn slave = at(command.substring("getStatus:ip:".length()));
            return slave == null ? "Failed" : slave.command("getStatusEx");
        }
        if (command.startsWith("MCU+PAS+")) {
            return mcu(command.substring("MCU+PAS+".length()));
        }
        if (command.startsWith("multiroom:ConnnectAP:")) {
            // The rest of the command is run by the named speaker through a direct in-process
            // call, found by the same RUNNING lookup. A speaker not started in this JVM answers
            // "Failed" instead of being reached over the network.
            String[] parts = command.split(":");
            int next = hostEnd(parts, 2);
            SpeakerStandIn target = at(host(parts, 2));
            StringBuilder inner = new StringBuilder();
            for (int i = next; i < parts.length; i++) {
                inner.append(i == next ? "" : ":").append(parts[i]);
            }
            return target == null ? "Failed" : target.command(inner.toString());
        }
        synchronized (state) {
            state.advance();
            String[] parts = command.split(":");
            String arg = command.length() > name.length() ? command.substring(name.length() + 1) : "";
            if (name.equals("getStatusEx") || name.equals("getStatus")) {
                return statusJson();
            } else if (name.equals("getPlayerStatus")) {
                return playerJson();
            } else if (name.equals("setPlayerCmd")) {
                return playerCommand(arg);
            } else if (name.equals("multiroom")) {
                return multiroom(arg, rawArg);
            } else if (name.equals("ConnectMasterAp")) {
                return joinMaster(arg);
            } else if (name.equals("setShutdown")) {
                int seconds = Integer.parseInt(arg.trim());
                state.shutdownAt = seconds <= 0 ? -1L : System.currentTimeMillis() + seconds * 1000L;
                return "OK";
            } else if (name.equals("getShutdown")) {
                return String.valueOf(state.shutdownAt < 0 ? -1L
                        : Math.max(0L, (state.shutdownAt - System.currentTimeMillis()) / 1000L));
            } else if (name.equals("setDeviceName")) {
                state.name = decodeForm(rawArg);
                return "OK";
            } else if (name.equals("setHexDeviceName")) {
                state.name = SpeakerState.unhex(arg);
                return "OK";
            } else if (name.equals("setSSID")) {
                state.ssid = SpeakerState.unhex(decodeForm(rawArg).trim());
                return "OK";
            } else if (name.equals("setNetwork")) {
                state.hotspotPassword = parts.length > 1 && parts[1].equals("1") && parts.length > 2
                        ? arg.substring(arg.indexOf(':') + 1) : "";
                return "OK";
            } else if (name.equals("getNetwork")) {
                return "{\"ssid\":" + SpeakerState.json(state.ssid) + ",\"passwordStatus\":\""
                        + (state.hotspotPassword.length() > 0 ? 1 : 0) + "\",\"password\":"
                        + SpeakerState.json(state.hotspotPassword) + "}";
            } else if (name.equals("setLanguage")) {
                state.language = arg;
                return "OK";
            } else if (name.equals("setGroupName")) {
                state.groupName = decodeForm(rawArg);
                return "OK";
            } else if (name.equals("alexaGetLanguage")) {
                return state.alexaLanguage;
            } else if (name.equals("alexaSetLanguage")) {
                state.alexaLanguage = arg;
                return "OK";
            } else if (name.equals("wlanGetApListEx")) {
                return apListJson();
            } else if (name.equals("wlanConnectApEx") || name.equals("wlanConnectAp")) {
                return connectAp(arg);
            } else if (name.equals("wlanGetConnectState")) {
                return state.connectState;
            } else if (name.equals("restoreToDefault")) {
                restore();
                return "OK";
            } else if (name.equals("timeSync")) {
                return timeSync(arg);
            } else if (name.equals("getDebugInfo")) {
                return "uuid=" + state.uuid + "\nname=" + state.name + "\nfirmware=" + state.firmware + "\nstate="
                        + state.playState + "\nvolume=" + state.volume + "\nqueues=" + state.queues.keySet() + "\n";
            } else if (name.equals("GetUpdateServer")) {
                // Points at this speaker's own server (updateFile answers the three files), not at
                // a remote update server as a real speaker does.
                return "http://" + getHost() + "/fwupdate";
            } else if (name.equals("StartCheck")) {
                // Only stamps the start time. upgradeJson derives all progress from it, and
                // nothing is ever downloaded or written.
                state.upgradeStartedAt = System.currentTimeMillis();
                return "OK";
            } else if (name.equals("getUpgradeStatus")) {
                return upgradeJson();
            } else if (name.equals("rateSong")) {
                String[] rawParts = rawArg.split(":");
                if (rawParts.length < 2 || !(rawParts[1].equals("like_song") || rawParts[1].equals("unlike_song"))) {
                    return "Failed";
                }
                state.ratings.put(decodeForm(rawParts[0]), rawParts[1]);
                return "OK";
            } else if (name.equals("getAlexaProfile")) {
                return alexaProfileJson();
            } else if (name.equals("getAlexaAccount")) {
                String[] tokens = state.alexaTokens.get(decodeForm(rawArg));
                if (tokens == null) {
                    return "Failed";
                }
                StringBuilder sb = new StringBuilder("{");
                field(sb, "access_token", tokens[0]);
                field(sb, "refresh_token", tokens[1]);
                field(sb, "token_type", "bearer");
                sb.setLength(sb.length() - 1);
                return sb.append('}').toString();
            } else if (name.equals("setAlexaToken")) {
                String[] rawParts = rawArg.split(":", -1);
                if (rawParts.length < 2 || rawParts[0].length() == 0) {
                    return "Failed";
                }
                state.alexaTokens.put("ALEXA", new String[] { decodeForm(rawParts[0]), decodeForm(rawParts[1]) });
                return "OK";
            } else if (name.equals("alexaLogout")) {
                state.alexaTokens.remove("ALEXA");
                return "OK";
            }
            return "unknown command";
        }
    }

    private String statusJson() {
        String date = state.format("yyyy-MM-dd");
        String time = state.format("HH:mm:ss");
        SpeakerState.AccessPoint ap = accessPoint(state.connectedSsid);
        StringBuilder sb = new StringBuilder("{");
        field(sb, "uuid", state.uuid);
        field(sb, "deviceName", state.name);
        field(sb, "ssid", state.ssid);
        // hiddenSsid, upgradeFlag, internet, featureMask and presetCount below are fixed values
        // here and never follow the speaker's state, unlike a real speaker's status.
        field(sb, "hiddenSsid", "0");
        field(sb, "mac", state.mac);
        field(sb, "ip", getHost());
        field(sb, "firmware", state.firmware);
        field(sb, "version", state.firmware);
        field(sb, "release", state.release);
        field(sb, "build", state.firmware.replace(".", ""));
        field(sb, "newBuild", state.firmware.replace(".", ""));
        field(sb, "upgradeFlag", "0");
        field(sb, "latestVersion", state.latestFirmware);
        field(sb, "project", "STANDIN");
        field(sb, "model", "Speaker stand-in");
        field(sb, "internet", "1");
        field(sb, "routerName", state.connectedSsid);
        field(sb, "routerAlias", SpeakerState.hex(state.connectedSsid));
        field(sb, "rssi", String.valueOf(ap == null ? 0 : ap.rssi));
        field(sb, "channel", String.valueOf(ap == null ? 1 : ap.channel));
        field(sb, "password", state.hotspotPassword);
        field(sb, "passwordStatus", state.hotspotPassword.length() > 0 ? "1" : "0");
        field(sb, "language", state.language);
        field(sb, "alexaLanguage", state.alexaLanguage);
        field(sb, "amazonAccount", state.alexaTokens.containsKey("ALEXA") ? "ALEXA" : "");
        field(sb, "groupName", state.groupName);
        field(sb, "group", state.master == null ? "0" : "1");
        field(sb, "masterUuid", state.master == null ? "" : state.master.getUuid());
        field(sb, "featureMask", "0");
        field(sb, "capability", String.valueOf(state.capability));
        field(sb, "streams", String.valueOf(state.streams));
        field(sb, "presetCount", "6");
        field(sb, "date", date);
        field(sb, "time", time);
        field(sb, "presetTime", time);
        sb.setLength(sb.length() - 1);
        return sb.append('}').toString();
    }

    private String playerJson() {
        SpeakerState.Track track = state.track();
        String status = state.playState.equals("PLAYING") ? "play"
                : state.playState.equals("PAUSED_PLAYBACK") ? "pause" : "stop";
        StringBuilder sb = new StringBuilder("{");
        field(sb, "status", status);
        field(sb, "mode", state.playMedium);
        field(sb, "source", state.trackSource);
        field(sb, "curpos", String.valueOf(state.positionMs));
        field(sb, "totlen", String.valueOf(track == null ? 0 : track.durationMs));
        field(sb, "vol", String.valueOf(state.volume));
        field(sb, "mute", state.mute ? "1" : "0");
        field(sb, "loop", String.valueOf(state.loopMode));
        field(sb, "ch", String.valueOf(state.channel));
        field(sb, "plicount", String.valueOf(state.current == null ? 0 : state.current.tracks.size()));
        field(sb, "plicurr", String.valueOf(state.index + 1));
        field(sb, "Title", track == null ? "" : track.title);
        field(sb, "Artist", track == null ? "" : track.artist);
        field(sb, "Album", track == null ? "" : track.album);
        field(sb, "uri", track == null ? "" : track.uri);
        field(sb, "metadata", track == null ? "" : track.metadata);
        sb.setLength(sb.length() - 1);
        return sb.append('}').toString();
    }

    private String playerCommand(String arg) {
        int colon = arg.indexOf(':');
        String verb = colon < 0 ? arg : arg.substring(0, colon);
        String value = colon < 0 ? "" : arg.substring(colon + 1);
        if (verb.equals("play")) {
            state.playUri(value, "");
        } else if (verb.equals("resume")) {
            state.play();
        } else if (verb.equals("pause")) {
            state.pause();
        } else if (verb.equals("onepause")) {
            if (state.playState.equals("PLAYING")) {
                state.pause();
            } else {
                state.play();
            }
        } else if (verb.equals("stop")) {
            state.stop();
        } else if (verb.equals("next") || verb.equals("prev")) {
            if (state.step(verb.equals("next") ? 1 : -1, false)) {
                state.play();
            }
        } else if (verb.equals("seek")) {
            state.seek(Long.parseLong(value.trim()) * 1000L);
        } else if (verb.equals("vol")) {
            state.volume = Math.max(0, Math.min(100, Integer.parseInt(value.trim())));
        } else if (verb.equals("mute")) {
            state.mute = value.trim().equals("1");
        } else if (verb.equals("loopmode")) {
            state.loopMode = Integer.parseInt(value.trim());
        } else if (verb.equals("switchmode")) {
            state.playMedium = value.trim().toUpperCase(Locale.US);
            state.playState = value.trim().equalsIgnoreCase("wifi") ? state.playState : "PLAYING";
        } else {
            return "unknown command";
        }
        return "OK";
    }

    private String multiroom(String arg, String rawArg) {
        String[] parts = arg.split(":");
        String verb = parts[0];
        if (verb.equals("getSlaveList")) {
            return slaveListJson();
        }
        if (verb.equals("Ungroup")) {
            for (SpeakerStandIn slave : new ArrayList<SpeakerStandIn>(state.slaves)) {
                leave(slave);
            }
            return "OK";
        }
        if (verb.equals("JoinGroup")) {
            SpeakerStandIn master = parts.length > 1 ? at(host(parts, 1)) : null;
            return master == null || master == this ? "Failed" : join(master);
        }
        SpeakerStandIn slave = parts.length > 1 ? slaveAt(host(parts, 1)) : null;
        int next = hostEnd(parts, 1);
        if (slave == null) {
            return "Failed";
        }
        if (verb.equals("SlaveKickout")) {
            leave(slave);
        } else if (verb.equals("SlaveMask") || verb.equals("SlaveUnMask")) {
            synchronized (slave.state) {
                slave.state.masked = verb.equals("SlaveMask");
            }
        } else if (verb.equals("SlaveVolume") && parts.length > next) {
            synchronized (slave.state) {
                slave.state.volume = Math.max(0, Math.min(100, Integer.parseInt(parts[next].trim())));
            }
        } else if (verb.equals("SlaveChannel") && parts.length > next) {
            synchronized (slave.state) {
                slave.state.channel = Integer.parseInt(parts[next].trim());
            }
        } else if (verb.equals("SlaveDeviceName") && parts.length > next) {
            String[] rawParts = rawArg.split(":");
            StringBuilder encoded = new StringBuilder();
            for (int i = next; i < rawParts.length; i++) {
                encoded.append(i == next ? "" : ":").append(rawParts[i]);
            }
            synchronized (slave.state) {
                slave.state.name = decodeForm(encoded.toString());
            }
        } else {
            return "unknown command";
        }
        return "OK";
    }

    /** The slaves of this speaker's group as getSlaveList answers them; the caller holds the lock. */
    String slaveListJson() {
        StringBuilder sb = new StringBuilder("{\"slaves\":").append(state.slaves.size()).append(",\"slave_list\":[");
        for (int i = 0; i < state.slaves.size(); i++) {
            SpeakerState slave = state.slaves.get(i).state;
            synchronized (slave) {
                sb.append(i == 0 ? "{" : ",{");
                field(sb, "name", slave.name);
                field(sb, "uuid", slave.uuid);
                field(sb, "ip", state.slaves.get(i).getHost());
                field(sb, "version", slave.firmware);
                field(sb, "ssid", slave.ssid);
                field(sb, "mask", slave.masked ? "1" : "0");
                field(sb, "mute", slave.mute ? "1" : "0");
                sb.append("\"volume\":").append(slave.volume).append(",\"channel\":").append(slave.channel).append('}');
            }
        }
        return sb.append("]}").toString();
    }

    /** A slave of this speaker's group at host ("127.0.0.1:PORT"). */
    private SpeakerStandIn slaveAt(String host) {
        for (SpeakerStandIn slave : state.slaves) {
            if (slave.getHost().equals(host)) {
                return slave;
            }
        }
        return null;
    }

    /**
     * The host named at parts[i] of a ':'-split command: "IP:PORT" when parts[i + 1] is the port of
     * a running speaker at that IP, the IP alone otherwise.
     */
    private static String host(String[] parts, int i) {
        if (i >= parts.length) {
            return "";
        }
        if (i + 1 < parts.length && RUNNING.containsKey(parts[i] + ":" + parts[i + 1])) {
            return parts[i] + ":" + parts[i + 1];
        }
        return parts[i];
    }

    /** The index of the part after the host that starts at parts[i]. */
    private static int hostEnd(String[] parts, int i) {
        return i + (host(parts, i).indexOf(':') >= 0 ? 2 : 1);
    }

    private void leave(SpeakerStandIn slave) {
        state.slaves.remove(slave);
        synchronized (slave.state) {
            slave.state.master = null;
            slave.state.masked = false;
        }
    }

    /** Joins the group of the running speaker whose own SSID the command names. */
    private String joinMaster(String arg) {
        String ssid = SpeakerState.unhex(option(arg, "ssid"));
        // Only speakers started in this JVM are searched, and the match takes effect at once
        // through join(). No Wi-Fi connection to the master's network is made, as a real speaker
        // would make one.
        for (SpeakerStandIn other : RUNNING.values()) {
            if (other == this) {
                continue;
            }
            synchronized (other.state) {
                if (!other.state.ssid.equals(ssid)) {
                    continue;
                }
            }
            return join(other);
        }
        return "Failed";
    }

    /** Becomes a slave in the group of master, leaving the group it was in; the caller holds the lock. */
    private String join(SpeakerStandIn master) {
        synchronized (master.state) {
            if (!master.state.slaves.contains(this)) {
                master.state.slaves.add(this);
            }
        }
        if (state.master != null && state.master != master) {
            synchronized (state.master.state) {
                state.master.state.slaves.remove(this);
            }
        }
        state.master = master;
        return "OK";
    }

    /**
     * An MCU pass-through command: B or T and a two-digit value set bass or treble
     * (MCU+PAS+B05&); the caller gives the part after "MCU+PAS+".
     */
    private String mcu(String passThrough) {
        String body = passThrough.endsWith("&") ? passThrough.substring(0, passThrough.length() - 1) : passThrough;
        // Only bass (B) and treble (T) are understood here, and any other pass-through command
        // answers "Failed". A real speaker's MCU takes more commands than these two.
        if (body.length() < 2 || (body.charAt(0) != 'B' && body.charAt(0) != 'T')) {
            return "Failed";
        }
        int value;
        try {
            value = Integer.parseInt(body.substring(1).trim());
        } catch (NumberFormatException e) {
            return "Failed";
        }
        synchronized (state) {
            if (body.charAt(0) == 'B') {
                state.bass = value;
            } else {
                state.treble = value;
            }
        }
        return "OK";
    }

    /**
     * How the upgrade started by StartCheck goes, worked out from the time since: downloading
     * (state 1) for UPGRADE_STEP_MS, writing (3) as long again, then finished (6); idle (0) before
     * any. The image is UPGRADE_SIZE bytes.
     */
    private String upgradeJson() {
        // Progress depends only on the elapsed time, with fixed UPGRADE_STEP_MS phases and a fixed
        // UPGRADE_SIZE image. For example, 2500 ms after StartCheck gives state 1 and 50 percent,
        // with downloadedSize 8388608 * 50 / 100 = 4194304 and writtenSize 0.
        long elapsed = state.upgradeStartedAt < 0 ? -1L : System.currentTimeMillis() - state.upgradeStartedAt;
        int phase;
        int percent;
        if (elapsed < 0) {
            phase = 0;
            percent = 0;
        } else if (elapsed < UPGRADE_STEP_MS) {
            phase = 1;
            percent = (int) (elapsed * 100 / UPGRADE_STEP_MS);
        } else if (elapsed < 2 * UPGRADE_STEP_MS) {
            phase = 3;
            percent = (int) ((elapsed - UPGRADE_STEP_MS) * 100 / UPGRADE_STEP_MS);
        } else {
            phase = 6;
            percent = 100;
        }
        long downloaded = phase == 0 ? 0L : phase == 1 ? UPGRADE_SIZE * percent / 100 : UPGRADE_SIZE;
        long written = phase == 3 ? UPGRADE_SIZE * percent / 100 : phase == 6 ? UPGRADE_SIZE : 0L;
        return "{\"state\":" + phase + ",\"fileSize\":" + UPGRADE_SIZE + ",\"percent\":" + percent
                + ",\"downloadedSize\":" + downloaded + ",\"totalSize\":" + UPGRADE_SIZE + ",\"writtenSize\":"
                + written + "}";
    }

    /** The speaker's Alexa profile, made from its identity; the sign-in page returns to redirectUri. */
    private String alexaProfileJson() {
        StringBuilder sb = new StringBuilder("{");
        field(sb, "clientId", "standin-client-" + state.uuid.toLowerCase(Locale.US));
        field(sb, "productId", "STANDIN");
        field(sb, "deviceSerialNumber", state.mac.replace(":", ""));
        field(sb, "redirectUri", "http://" + getHost() + "/alexa/authresponse");
        sb.setLength(sb.length() - 1);
        return sb.append('}').toString();
    }

    private String apListJson() {
        StringBuilder sb = new StringBuilder("{\"res\":\"").append(state.accessPoints.size()).append("\",\"aplist\":[");
        for (int i = 0; i < state.accessPoints.size(); i++) {
            SpeakerState.AccessPoint ap = state.accessPoints.get(i);
            boolean open = ap.password.length() == 0;
            sb.append(i == 0 ? "{" : ",{");
            field(sb, "ssid", SpeakerState.hex(ap.ssid));
            // The BSSID is made up from the list position (02:00:00:00:00:01 for the first entry),
            // not taken from any real access point. Networks added through addAccessPoint always
            // report rssi -50 and channel 1.
            field(sb, "bssid", String.format("02:00:00:00:00:%02x", i + 1));
            field(sb, "auth", open ? "OPEN" : "WPA2PSK");
            field(sb, "encry", open ? "NONE" : "AES");
            sb.append("\"rssi\":").append(ap.rssi).append(",\"channel\":").append(ap.channel).append(",\"extch\":0}");
        }
        return sb.append("]}").toString();
    }

    /** wlanConnectApEx:ssid=..:ch=..:auth=..:encry=..:pwd=HEX:chext=..; the SSID hex or plain. */
    private String connectAp(String arg) {
        String ssid = option(arg, "ssid");
        SpeakerState.AccessPoint ap = accessPoint(ssid);
        if (ap == null) {
            ap = accessPoint(SpeakerState.unhex(ssid));
        }
        String password = SpeakerState.unhex(option(arg, "pwd"));
        // The result is settled at once and no network is actually joined. A real speaker takes
        // time to connect, so wlanGetConnectState never shows an in-between state here.
        if (ap == null) {
            state.connectState = "FAIL";
        } else if (ap.password.length() > 0 && !ap.password.equals(password)) {
            state.connectState = "PAIRFAIL";
        } else {
            state.connectState = "OK";
            state.connectedSsid = ap.ssid;
            state.justSetUp = true;
        }
        return "OK";
    }

    private SpeakerState.AccessPoint accessPoint(String ssid) {
        for (SpeakerState.AccessPoint ap : state.accessPoints) {
            if (ap.ssid.equals(ssid)) {
                return ap;
            }
        }
        return null;
    }

    private String timeSync(String arg) {
        try {
            long set = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(arg.trim()).getTime();
            // Only the offset from this machine's clock is stored; the system clock itself is
            // never changed.
            state.clockOffsetMs = set - System.currentTimeMillis();
            return "OK";
        } catch (ParseException e) {
            return "Failed";
        }
    }

    /** Back to the state of a new speaker: queues, presets, alarms, Wi-Fi and group are cleared. */
    private void restore() {
        state.stop();
        state.current = null;
        state.index = -1;
        state.playMedium = "NONE";
        state.trackSource = "";
        state.queues.clear();
        state.presets = "<KeyList></KeyList>";
        state.alarms.clear();
        state.accounts.clear();
        state.accountPasswords.clear();
        state.alexaTokens.clear();
        state.ratings.clear();
        state.bass = 0;
        state.treble = 0;
        state.shutdownAt = -1L;
        state.volume = 30;
        state.mute = false;
        state.loopMode = 4;
        state.connectedSsid = "";
        state.connectState = "FAIL";
        state.hotspotPassword = "";
        state.groupName = "";
        state.clockOffsetMs = 0L;
        for (SpeakerStandIn slave : new ArrayList<SpeakerStandIn>(state.slaves)) {
            leave(slave);
        }
    }

    /** The firmware-update files that GetUpdateServer points at. */
    String updateFile(String path) {
        if (path.endsWith("/products.xml")) {
            return "<productList><product><UUID>" + state.uuid.substring(0, 8) + "</UUID><productid>STANDIN</productid>"
                    + "<major-url>http://" + getHost() + "/fwupdate/product.xml</major-url></product></productList>";
        } else if (path.endsWith("/product.xml")) {
            return "<product><ver-url>http://" + getHost() + "/fwupdate/version.txt</ver-url></product>";
        } else if (path.endsWith("/version.txt")) {
            return "release\n" + state.release + "\nfirmware\n" + state.firmware + "\n";
        }
        return null;
    }

    /** The value of key=value among ':'-separated options. */
    private static String option(String options, String key) {
        for (String part : options.split(":")) {
            if (part.startsWith(key + "=")) {
                return part.substring(key.length() + 1);
            }
        }
        return "";
    }

    /** %XX escapes decoded, '+' kept. */
    private static String percentDecode(String text) {
        return decodeForm(text.replace("+", "%2B"));
    }

    /** Form decoding: %XX escapes and '+' as a space. */
    private static String decodeForm(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    private static void field(StringBuilder sb, String key, String value) {
        sb.append('"').append(key).append("\":").append(SpeakerState.json(value == null ? "" : value)).append(',');
    }
}
