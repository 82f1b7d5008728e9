// Part of the speaker stand-in (stands in for a Wi-Fi speaker on the network): its UPnP side, the
// description that discovery reads and the SOAP actions that the org.teleal.cling replacement sends.
package standin.speaker;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The speaker's UPnP device: its description.xml, and the actions of its services AVTransport,
 * RenderingControl, PlayQueue (queues, presets, and the accounts kept for sources), AlarmClock and
 * ContentDirectory, on the speaker's state. Queues travel as {@code <Queue name source url radio
 * ...><Track uri source>DIDL-Lite</Track>...</Queue>}, presets as {@code <KeyList><Key index
 * .../></KeyList>}, alarms as {@code <AlarmList><Alarm .../></AlarmList>}.
 */
final class SpeakerUpnp {
    static final String[] SERVICES = { "AVTransport", "RenderingControl", "PlayQueue", "AlarmClock", "ContentDirectory" };

    private static final Pattern ARGUMENT = Pattern.compile("<([A-Za-z_][\\w.-]*)>(.*?)</\\1>", Pattern.DOTALL);
    private static final Pattern ACTION = Pattern.compile("<(?:\\w+:)?(\\w+)\\s+xmlns:\\w+=\"urn:[^\"]*:service:", Pattern.DOTALL);

    private final SpeakerStandIn speaker;
    private final SpeakerState state;

    SpeakerUpnp(SpeakerStandIn speaker) {
        this.speaker = speaker;
        this.state = speaker.state;
    }

    /** The device description: type, name, UDN, the search targets it answers, its services. */
    String description() {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\">")
                .append("<specVersion><major>1</major><minor>0</minor></specVersion><device>")
                .append("<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>");
        synchronized (state) {
            sb.append("<friendlyName>").append(SpeakerState.escape(state.name)).append("</friendlyName>")
                    .append("<manufacturer>Stand-in</manufacturer><modelName>Speaker stand-in</modelName>")
                    .append("<modelNumber>").append(state.firmware).append("</modelNumber>")
                    .append("<UDN>uuid:").append(state.uuid).append("</UDN>")
                    .append("<searchTarget>ssdp:acmedevice</searchTarget>");
            if (state.justSetUp) {
                sb.append("<searchTarget>ssdp:easylink</searchTarget>");
            }
        }
        sb.append("<serviceList>");
        for (String service : SERVICES) {
            // Each service entry here gives only serviceType, serviceId and controlURL, unlike the
            // UPnP device architecture, whose device description also requires an SCPDURL and an
            // eventSubURL for every service. A control point therefore has no service description
            // to fetch and no event URL to subscribe to.
            sb.append("<service><serviceType>urn:schemas-upnp-org:service:").append(service).append(":1</serviceType>")
                    .append("<serviceId>urn:upnp-org:serviceId:").append(service).append("</serviceId>")
                    .append("<controlURL>/upnp/control/").append(service).append("</controlURL></service>");
        }
        return sb.append("</serviceList></device></root>").toString();
    }

    /** Runs an action posted to /upnp/control/SERVICE; {HTTP code, SOAP reply}. */
    String[] control(String service, String soapAction, String body) {
        String action = soapAction != null && soapAction.contains("#")
                ? soapAction.substring(soapAction.indexOf('#') + 1).replace("\"", "").trim() : "";
        Matcher am = ACTION.matcher(body);
        if (action.length() == 0 && am.find()) {
            action = am.group(1);
        }
        Map<String, String> in = new LinkedHashMap<String, String>();
        int start = body.indexOf(action + " ");
        int end = body.lastIndexOf("</");
        if (start >= 0) {
            Matcher m = ARGUMENT.matcher(body.substring(body.indexOf('>', start) + 1, Math.max(start, end)));
            while (m.find()) {
                in.put(m.group(1), SpeakerState.unescape(m.group(2)));
            }
        }
        speaker.log(service + "#" + action);
        Map<String, String> out = new LinkedHashMap<String, String>();
        String fault;
        synchronized (state) {
            state.advance();
            try {
                fault = run(service, action, in, out);
            } catch (RuntimeException e) {
                fault = "402 Invalid Args: " + e.getMessage();
            }
        }
        String type = "urn:schemas-upnp-org:service:" + service + ":1";
        if (fault != null) {
            return new String[] { "500", "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                    + "<s:Body><s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail>"
                    + "<UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>" + fault.substring(0, 3)
                    + "</errorCode><errorDescription>" + SpeakerState.escape(fault.substring(4))
                    + "</errorDescription></UPnPError></detail></s:Fault></s:Body></s:Envelope>" };
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"")
                .append(" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:").append(action)
                .append("Response xmlns:u=\"").append(type).append("\">");
        for (Map.Entry<String, String> e : out.entrySet()) {
            sb.append('<').append(e.getKey()).append('>').append(SpeakerState.escape(e.getValue())).append("</")
                    .append(e.getKey()).append('>');
        }
        return new String[] { "200", sb.append("</u:").append(action).append("Response></s:Body></s:Envelope>").toString() };
    }

    /** Runs one action on the state; null on success, else "CODE description". */
    private String run(String service, String action, Map<String, String> in, Map<String, String> out) {
        SpeakerState.Track track = state.track();
        // An action is picked by its name alone, whatever service it was posted to, and InstanceID
        // is never read, so one transport state serves every call. Under UPnP, each action belongs
        // to its own service, and InstanceID selects the instance it acts on.
        if (action.equals("SetAVTransportURI")) {
            state.playUri(arg(in, "CurrentURI"), arg(in, "CurrentURIMetaData"));
            state.stop();
        } else if (action.equals("Play")) {
            state.play();
        } else if (action.equals("Pause")) {
            state.pause();
        } else if (action.equals("Stop")) {
            state.stop();
        } else if (action.equals("Next") || action.equals("Previous")) {
            if (state.step(action.equals("Next") ? 1 : -1, false)) {
                state.play();
            }
        } else if (action.equals("Seek")) {
            // The Unit argument is ignored here, and Target is always read as a time. UPnP
            // AVTransport Seek takes a Unit (such as REL_TIME, ABS_TIME or TRACK_NR) that says how
            // Target is to be read.
            state.seek(SpeakerState.parseTime(arg(in, "Target")) * 1000L);
        } else if (action.equals("SetPlayMode")) {
            int mode = indexOf(SpeakerState.LOOP_MODES, arg(in, "NewPlayMode"));
            if (mode < 0) {
                return "402 Invalid Args: play mode " + arg(in, "NewPlayMode");
            }
            state.loopMode = mode;
        } else if (action.equals("GetTransportSettings")) {
            out.put("PlayMode", SpeakerState.LOOP_MODES[state.loopMode]);
        } else if (action.equals("GetTransportInfo")) {
            out.put("CurrentTransportState", state.playState);
            out.put("CurrentTransportStatus", "OK");
            out.put("CurrentSpeed", "1");
        } else if (action.equals("GetPositionInfo")) {
            putTrack(out, track);
        } else if (action.equals("GetMediaInfo")) {
            out.put("NrTracks", String.valueOf(state.current == null ? 0 : state.current.tracks.size()));
            out.put("CurrentURI", track == null ? "" : track.uri);
            out.put("CurrentURIMetaData", track == null ? "" : track.metadata);
            out.put("PlayMedium", state.playMedium);
        } else if (action.equals("GetInfoEx")) {
            out.put("CurrentTransportState", state.playState);
            putTrack(out, track);
            out.put("NrTracks", String.valueOf(state.current == null ? 0 : state.current.tracks.size()));
            out.put("PlayMedium", state.playMedium);
            out.put("TrackSource", state.trackSource);
            out.put("QueueName", state.current == null ? "" : state.current.name);
            out.put("LoopMode", String.valueOf(state.loopMode));
            out.put("CurrentVolume", String.valueOf(state.volume));
            out.put("CurrentMute", state.mute ? "1" : "0");
            out.put("CurrentChannel", String.valueOf(state.channel));
            out.put("SlaveList", speaker.slaveListJson());
        } else if (action.equals("SetVolume")) {
            // The Channel argument is not read, and one volume is kept for the whole speaker. UPnP
            // RenderingControl sets volume per channel, such as Master, LF or RF. SetMute,
            // GetVolume and GetMute likewise ignore Channel.
            state.volume = Math.max(0, Math.min(100, Integer.parseInt(arg(in, "DesiredVolume").trim())));
        } else if (action.equals("GetVolume")) {
            out.put("CurrentVolume", String.valueOf(state.volume));
        } else if (action.equals("SetMute")) {
            state.mute = arg(in, "DesiredMute").trim().equals("1") || arg(in, "DesiredMute").trim().equalsIgnoreCase("true");
        } else if (action.equals("GetMute")) {
            out.put("CurrentMute", state.mute ? "1" : "0");
        } else if (action.equals("SetChannel")) {
            state.channel = Integer.parseInt(arg(in, "DesiredChannel").trim());
        } else if (action.equals("GetChannel")) {
            out.put("CurrentChannel", String.valueOf(state.channel));
        } else if (service.equals("PlayQueue")) {
            return queueAction(action, in, out);
        } else if (service.equals("AlarmClock")) {
            return alarmAction(action, in, out);
        } else if (action.equals("Browse")) {
            return browse(in, out);
        } else {
            return "401 Invalid Action: " + action;
        }
        return null;
    }

    private String queueAction(String action, Map<String, String> in, Map<String, String> out) {
        if (action.equals("CreateQueue") || action.equals("BackUpQueue") || action.equals("AppendQueue")) {
            SpeakerState.Queue queue = parseQueue(arg(in, "QueueContext"));
            if (queue == null) {
                return "402 Invalid Args: QueueContext";
            }
            SpeakerState.Queue known = state.queues.get(queue.name);
            if (action.equals("AppendQueue") && known != null) {
                known.tracks.addAll(queue.tracks);
            } else {
                state.queues.put(queue.name, queue);
                if (known != null && state.current == known) {
                    state.current = queue;
                    state.index = Math.min(state.index, queue.tracks.size() - 1);
                }
            }
        } else if (action.equals("BrowseQueue")) {
            if (arg(in, "QueueName").startsWith("local://")) {
                return localMedia(arg(in, "QueueName"), false, out);
            }
            SpeakerState.Queue queue = state.queues.get(arg(in, "QueueName"));
            if (queue == null) {
                return "714 No such queue: " + arg(in, "QueueName");
            }
            out.put("QueueContext", queueXml(queue));
        } else if (action.equals("GetQueueList")) {
            StringBuilder sb = new StringBuilder("<QueueList>");
            for (SpeakerState.Queue queue : state.queues.values()) {
                sb.append("<Queue name=\"").append(SpeakerState.escape(queue.name)).append("\" source=\"")
                        .append(SpeakerState.escape(queue.source)).append("\" total=\"").append(queue.tracks.size())
                        .append("\"/>");
            }
            out.put("QueueList", sb.append("</QueueList>").toString());
        } else if (action.equals("DeleteQueue")) {
            if (arg(in, "QueueName").startsWith("local://")) {
                return localMedia(arg(in, "QueueName"), true, out);
            }
            SpeakerState.Queue queue = state.queues.remove(arg(in, "QueueName"));
            if (queue == null) {
                return "714 No such queue: " + arg(in, "QueueName");
            }
            if (state.current == queue) {
                state.stop();
                state.current = null;
                state.index = -1;
            }
        } else if (action.equals("PlayQueueWithIndex")) {
            SpeakerState.Queue queue = state.queues.get(arg(in, "QueueName"));
            if (queue == null || queue.tracks.isEmpty()) {
                return "714 No such queue: " + arg(in, "QueueName");
            }
            state.playQueue(queue, Integer.parseInt(arg(in, "Index").trim()) - 1);
        } else if (action.equals("RemoveTracksInQueue")) {
            SpeakerState.Queue queue = state.queues.get(arg(in, "QueueName"));
            if (queue == null) {
                return "714 No such queue: " + arg(in, "QueueName");
            }
            int from = Integer.parseInt(arg(in, "RangStart").trim());
            int to = Integer.parseInt(arg(in, "RangEnd").trim());
            for (int i = Math.min(to, queue.tracks.size()); i >= Math.max(1, from); i--) {
                queue.tracks.remove(i - 1);
                if (state.current == queue && state.index >= i - 1 && state.index > 0) {
                    state.index--;
                }
            }
        } else if (action.equals("GetKeyMapping")) {
            out.put("QueueContext", state.presets);
        } else if (action.equals("SetKeyMapping")) {
            state.presets = arg(in, "QueueContext");
        } else if (action.equals("PlayKeyMapping")) {
            return playPreset(Integer.parseInt(arg(in, "Index").trim()));
        } else if (action.equals("SetUserInfo")) {
            String key = arg(in, "QueueName") + "/" + arg(in, "UserName");
            if (arg(in, "UserName").length() == 0 || arg(in, "UserPass").length() == 0) {
                state.accounts.remove(arg(in, "QueueName"));
            } else if (!arg(in, "UserPass").equals(state.passwords.get(key))) {
                // The service refuses an unknown account or a wrong password: status 2, the account kept as it was.
                out.put("LoginStatus", "2");
                return null;
            } else {
                state.accounts.put(arg(in, "QueueName"), arg(in, "UserName"));
                state.accountPasswords.put(arg(in, "QueueName"), arg(in, "UserPass"));
            }
            userInfo(arg(in, "QueueName"), out);
        } else if (action.equals("GetUserInfo")) {
            userInfo(arg(in, "QueueName"), out);
        } else if (action.equals("GetQueueOnline")) {
            StringBuilder sb = new StringBuilder("<QueueList>");
            for (SpeakerState.Queue queue : state.queues.values()) {
                if (queue.group.length() > 0) {
                    sb.append("<Queue name=\"").append(SpeakerState.escape(queue.name)).append("\" source=\"")
                            .append(SpeakerState.escape(queue.source)).append("\" group=\"")
                            .append(SpeakerState.escape(queue.group)).append("\" cover=\"")
                            .append(SpeakerState.escape(queue.cover)).append("\"/>");
                }
            }
            out.put("QueueList", sb.append("</QueueList>").toString());
        } else {
            return "401 Invalid Action: " + action;
        }
        return null;
    }

    /** The account kept for a source: its login state, user name and password. */
    private void userInfo(String source, Map<String, String> out) {
        String user = state.accounts.get(source);
        out.put("LoginStatus", user == null ? "0" : "1");
        out.put("UserName", user == null ? "" : user);
        out.put("UserPass", user == null || !state.accountPasswords.containsKey(source) ? "" : state.accountPasswords.get(source));
    }

    /**
     * A local:// address of the speaker's own media ({"ObjectID":..,"Filter":..,"PerPage":..,"Page":..}):
     * the files of the TF card's folder ObjectID (TFCARD: the whole card) and its subfolders, a
     * subfolder's name being the album. A browse lists the page of the files of album Filter ("" for
     * all) as a queue document, and their number as Total; a delete removes the file whose key is
     * Filter.
     */
    private String localMedia(String address, boolean delete, Map<String, String> out) {
        Map<String, String> query = new LinkedHashMap<String, String>();
        Matcher m = Pattern.compile("\"(\\w+)\":\"([^\"]*)\"").matcher(address);
        while (m.find()) {
            query.put(m.group(1), m.group(2));
        }
        String root = "TFCARD".equals(query.get("ObjectID")) ? "TF" : "TF/" + query.get("ObjectID");
        String filter = query.containsKey("Filter") ? query.get("Filter") : "";
        List<SpeakerState.Track> found = new ArrayList<SpeakerState.Track>();
        List<String> albums = new ArrayList<String>();
        for (Map.Entry<String, List<SpeakerState.Track>> folder : state.media.entrySet()) {
            if (!folder.getKey().equals(root) && !folder.getKey().startsWith(root + "/")) {
                continue;
            }
            String album = folder.getKey().substring(folder.getKey().lastIndexOf('/') + 1);
            for (SpeakerState.Track t : new ArrayList<SpeakerState.Track>(folder.getValue())) {
                if (delete && filter.equals("" + t.id)) {
                    folder.getValue().remove(t);
                    return null;
                } else if (!delete && (filter.length() == 0 || filter.equals(album))) {
                    found.add(t);
                    albums.add(album);
                }
            }
        }
        if (delete) {
            return "714 No such media: " + filter;
        }
        int perPage = Integer.parseInt(query.containsKey("PerPage") ? query.get("PerPage") : "50");
        int page = Integer.parseInt(query.containsKey("Page") ? query.get("Page") : "1");
        StringBuilder sb = new StringBuilder("<Queue name=\"").append(SpeakerState.escape(address))
                .append("\" source=\"USBDiskQueue\" total=\"").append(found.size()).append("\">");
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) {
            SpeakerState.Track t = found.get(i);
            String didl = "<DIDL-Lite><item id=\"" + t.id + "\"><dc:title>" + SpeakerState.escape(t.title)
                    + "</dc:title><upnp:artist>" + SpeakerState.escape(t.artist) + "</upnp:artist><upnp:album>"
                    + SpeakerState.escape(albums.get(i)) + "</upnp:album><res>" + SpeakerState.escape(t.uri)
                    + "</res></item></DIDL-Lite>";
            sb.append("<Track uri=\"").append(SpeakerState.escape(t.uri)).append("\">")
                    .append(SpeakerState.escape(didl)).append("</Track>");
        }
        out.put("QueueContext", sb.append("</Queue>").toString());
        out.put("Total", "" + found.size());
        return null;
    }

    /** Plays preset key index (from 1): its queue when the speaker holds it, else its address. */
    private String playPreset(int index) {
        Element key = keyElement(index);
        if (key == null) {
            return "402 Invalid Args: no preset " + index;
        }
        SpeakerState.Queue queue = state.queues.get(key.getAttribute("source"));
        if (queue == null) {
            queue = state.queues.get(key.getAttribute("name"));
        }
        if (queue != null && !queue.tracks.isEmpty()) {
            state.playQueue(queue, 0);
        } else if (key.getAttribute("url").length() > 0) {
            state.playUri(key.getAttribute("url"), "");
            state.current.source = key.getAttribute("source");
            state.trackSource = state.current.source;
        } else {
            return "402 Invalid Args: preset " + index + " is empty";
        }
        return null;
    }

    private Element keyElement(int index) {
        NodeList keys = parse(state.presets).getElementsByTagName("Key");
        for (int i = 0; i < keys.getLength(); i++) {
            Element key = (Element) keys.item(i);
            String number = key.getAttribute("index");
            if (number.equals(String.valueOf(index)) || number.length() == 0 && i + 1 == index) {
                return key;
            }
        }
        return null;
    }

    private String alarmAction(String action, Map<String, String> in, Map<String, String> out) {
        if (action.equals("SetAlarm")) {
            NodeList alarms = parse(arg(in, "AlarmContext")).getElementsByTagName("Alarm");
            if (alarms.getLength() == 0) {
                return "402 Invalid Args: AlarmContext";
            }
            for (int i = 0; i < alarms.getLength(); i++) {
                Element alarm = (Element) alarms.item(i);
                state.alarms.put(alarm.getAttribute("name"), element(alarm));
            }
        } else if (action.equals("GetAlarmList")) {
            StringBuilder sb = new StringBuilder("<AlarmList>");
            for (String alarm : state.alarms.values()) {
                sb.append(alarm);
            }
            out.put("AlarmContext", sb.append("</AlarmList>").toString());
        } else if (action.equals("DeleteAlarm")) {
            if (state.alarms.remove(arg(in, "Name")) == null) {
                return "402 Invalid Args: no alarm " + arg(in, "Name");
            }
        } else {
            return "401 Invalid Action: " + action;
        }
        return null;
    }

    /** Browse of the speaker's queues: "0" holds a container per queue, a queue its tracks. */
    private String browse(Map<String, String> in, Map<String, String> out) {
        String id = arg(in, "ObjectID");
        int first = in.containsKey("StartingIndex") ? Integer.parseInt(arg(in, "StartingIndex").trim()) : 0;
        int count = in.containsKey("RequestedCount") ? Integer.parseInt(arg(in, "RequestedCount").trim()) : 0;
        List<String> entries = new ArrayList<String>();
        if (id.equals("0")) {
            for (SpeakerState.Queue queue : state.queues.values()) {
                entries.add("<container id=\"q:" + SpeakerState.escape(queue.name) + "\" parentID=\"0\" childCount=\""
                        + queue.tracks.size() + "\" restricted=\"1\"><dc:title>" + SpeakerState.escape(queue.name)
                        + "</dc:title><upnp:class>object.container.playlistContainer</upnp:class></container>");
            }
            mediaEntries("", entries);
        } else if (id.startsWith("q:") && state.queues.containsKey(id.substring(2))) {
            List<SpeakerState.Track> tracks = state.queues.get(id.substring(2)).tracks;
            for (int i = 0; i < tracks.size(); i++) {
                SpeakerState.Track t = tracks.get(i);
                entries.add("<item id=\"" + SpeakerState.escape(id) + "/" + (i + 1) + "\" parentID=\""
                        + SpeakerState.escape(id) + "\" restricted=\"1\"><dc:title>" + SpeakerState.escape(t.title)
                        + "</dc:title><upnp:artist>" + SpeakerState.escape(t.artist) + "</upnp:artist><upnp:album>"
                        + SpeakerState.escape(t.album) + "</upnp:album><upnp:class>object.item.audioItem.musicTrack"
                        + "</upnp:class><res protocolInfo=\"http-get:*:audio/mpeg:*\" duration=\""
                        + SpeakerState.time(t.durationMs) + "\">" + SpeakerState.escape(t.uri) + "</res></item>");
            }
        } else if (id.startsWith("m:") && hasFolder(id.substring(2))) {
            mediaEntries(id.substring(2), entries);
        } else {
            return "701 No such object: " + id;
        }
        int last = count <= 0 ? entries.size() : Math.min(entries.size(), first + count);
        StringBuilder sb = new StringBuilder("<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">");
        for (int i = Math.min(first, last); i < last; i++) {
            sb.append(entries.get(i));
        }
        out.put("Result", sb.append("</DIDL-Lite>").toString());
        out.put("NumberReturned", String.valueOf(Math.max(0, last - first)));
        out.put("TotalMatches", String.valueOf(entries.size()));
        // UpdateID is fixed at 1 here, however the queues or media change. In UPnP
        // ContentDirectory, it carries the container's update ID, which rises each time that
        // container changes.
        out.put("UpdateID", "1");
        return null;
    }

    private boolean hasFolder(String path) {
        for (String folder : state.media.keySet()) {
            if (folder.equals(path) || folder.startsWith(path + "/")) {
                return true;
            }
        }
        return false;
    }

    /** The folders just under path ("" for the top) of the USB disk and TF card, then the files in path. */
    private void mediaEntries(String path, List<String> entries) {
        List<String> folders = new ArrayList<String>();
        for (String folder : state.media.keySet()) {
            String rest = path.length() == 0 ? folder : folder.startsWith(path + "/") ? folder.substring(path.length() + 1) : null;
            if (rest == null) {
                continue;
            }
            String child = (path.length() == 0 ? "" : path + "/") + rest.split("/")[0];
            if (!folders.contains(child)) {
                folders.add(child);
                entries.add("<container id=\"m:" + SpeakerState.escape(child) + "\" parentID=\"" + (path.length() == 0 ? "0" : "m:"
                        + SpeakerState.escape(path)) + "\" restricted=\"1\"><dc:title>" + SpeakerState.escape(rest.split("/")[0])
                        + "</dc:title><upnp:class>object.container.storageFolder</upnp:class></container>");
            }
        }
        List<SpeakerState.Track> tracks = state.media.get(path);
        for (int i = 0; tracks != null && i < tracks.size(); i++) {
            SpeakerState.Track t = tracks.get(i);
            entries.add("<item id=\"m:" + SpeakerState.escape(path) + "#" + (i + 1) + "\" parentID=\"m:" + SpeakerState.escape(path)
                    + "\" restricted=\"1\"><dc:title>" + SpeakerState.escape(t.title) + "</dc:title><upnp:artist>"
                    + SpeakerState.escape(t.artist) + "</upnp:artist><upnp:class>object.item.audioItem.musicTrack</upnp:class>"
                    + "<res protocolInfo=\"http-get:*:audio/mpeg:*\">" + SpeakerState.escape(t.uri) + "</res></item>");
        }
    }

    private void putTrack(Map<String, String> out, SpeakerState.Track track) {
        out.put("Track", String.valueOf(state.index + 1));
        out.put("TrackDuration", SpeakerState.time(track == null ? 0 : track.durationMs));
        out.put("TrackMetaData", track == null ? "" : track.metadata);
        out.put("TrackURI", track == null ? "" : track.uri);
        out.put("RelTime", SpeakerState.time(state.positionMs));
        // AbsTime gets the same value as RelTime. In UPnP AVTransport, RelTime counts from the
        // start of the current track, while AbsTime counts from the start of the whole medium, so
        // the two differ once a queue is past its first track.
        out.put("AbsTime", SpeakerState.time(state.positionMs));
    }

    /** A queue document read into a queue; null when it isn't one. */
    private SpeakerState.Queue parseQueue(String xml) {
        Element root;
        try {
            root = parse(xml).getDocumentElement();
        } catch (RuntimeException e) {
            return null;
        }
        if (!root.getNodeName().equals("Queue") || root.getAttribute("name").length() == 0) {
            return null;
        }
        SpeakerState.Queue queue = new SpeakerState.Queue();
        queue.name = root.getAttribute("name");
        queue.source = root.getAttribute("source");
        queue.url = root.getAttribute("url");
        queue.radio = root.getAttribute("radio").equals("1");
        String previous = root.getAttribute("previous");
        if (previous.length() > 0 && !previous.equals(queue.name)) {
            state.queues.remove(previous);
        }
        NodeList tracks = root.getElementsByTagName("Track");
        for (int i = 0; i < tracks.getLength(); i++) {
            Element t = (Element) tracks.item(i);
            queue.tracks.add(SpeakerState.newTrack(t.getAttribute("uri"), t.getTextContent()));
        }
        return queue;
    }

    private String queueXml(SpeakerState.Queue queue) {
        StringBuilder sb = new StringBuilder("<Queue name=\"").append(SpeakerState.escape(queue.name))
                .append("\" source=\"").append(SpeakerState.escape(queue.source)).append("\" url=\"")
                .append(SpeakerState.escape(queue.url)).append("\" radio=\"").append(queue.radio ? 1 : 0)
                .append("\" total=\"").append(queue.tracks.size()).append("\" index=\"")
                .append(state.current == queue ? state.index + 1 : 0).append("\">");
        for (SpeakerState.Track t : queue.tracks) {
            sb.append("<Track uri=\"").append(SpeakerState.escape(t.uri)).append("\" source=\"")
                    .append(SpeakerState.escape(queue.source)).append("\">").append(SpeakerState.escape(t.metadata))
                    .append("</Track>");
        }
        return sb.append("</Queue>").toString();
    }

    /** An element written back out with its attributes (alarms are kept as sent). */
    private static String element(Element e) {
        StringBuilder sb = new StringBuilder("<").append(e.getNodeName());
        for (int i = 0; i < e.getAttributes().getLength(); i++) {
            sb.append(' ').append(e.getAttributes().item(i).getNodeName()).append("=\"")
                    .append(SpeakerState.escape(e.getAttributes().item(i).getNodeValue())).append('"');
        }
        return sb.append("/>").toString();
    }

    private static org.w3c.dom.Document parse(String xml) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.trim().getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalArgumentException("not XML: " + e.getMessage());
        }
    }

    private static String arg(Map<String, String> in, String name) {
        String value = in.get(name);
        if (value == null) {
            throw new IllegalArgumentException("missing " + name);
        }
        return value;
    }

    private static int indexOf(String[] values, String value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }
}
