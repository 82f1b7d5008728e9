// Stands in for the track metadata codec of the speaker maker's additions to the Cling UPnP stack
// (org.teleal.cling.support, obfuscated name c.a.e.d).
package org.teleal.cling.support.c.a.e;

import com.galsaza.model.MusicTrack2;
import com.galsaza.model.iheart.station.IheartStation;

import org.json.JSONObject;
import org.teleal.cling.model.c_2;
import org.teleal.cling.support.contentdirectory.DIDLParser;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Writes a track as DIDL-Lite metadata (what the speaker gets with a track or a stream, and sends
 * back as the playing track's metadata) and reads such metadata into a track.
 */
public final class d {
    /** The header of a metadata document, with the namespaces its fields use. */
    public static final String DIDL_START = "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
            + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\""
            + " xmlns:song=\"urn:schemas-song-metadata\">";

    private d() {
    }

    /**
     * The track as a DIDL-Lite item: title, artist, album, creator, cover, source and id (and an
     * iHeartRadio station's id, name and type), and the URI it plays from (playUri, else mediaUrl)
     * with its duration.
     */
    public static String a(MusicTrack2 track) {
        String uri = track.playUri != null && track.playUri.length() > 0 ? track.playUri : track.mediaUrl;
        String cover = track.albumArtUri != null && track.albumArtUri.length() > 0 ? track.albumArtUri : track.coverUrl;
        String source = track.sourceType != null && track.sourceType.length() > 0 ? track.sourceType : track.source;
        StringBuilder sb = new StringBuilder(DIDL_START);
        sb.append("<item id=\"").append(e.a(track.id)).append("\" parentID=\"-1\" restricted=\"1\">");
        field(sb, "dc:title", track.title);
        field(sb, "dc:creator", track.creator);
        field(sb, "upnp:artist", track.artist);
        field(sb, "upnp:album", track.album);
        field(sb, "upnp:albumArtURI", cover);
        field(sb, "song:source", source);
        field(sb, "song:id", track.id);
        if (track instanceof IheartStation) {
            field(sb, "song:stationId", ((IheartStation) track).stationId);
            field(sb, "song:stationName", ((IheartStation) track).stationName);
            field(sb, "song:stationType", ((IheartStation) track).stationType);
        }
        sb.append("<upnp:class>object.item.audioItem.musicTrack</upnp:class>");
        sb.append("<res protocolInfo=\"http-get:*:audio/mpeg:*\" duration=\"")
                .append(c_2.a(track.duration / 1000L)).append("\">").append(e.a(uri)).append("</res>");
        sb.append("</item></DIDL-Lite>");
        return sb.toString();
    }

    /** The first item of DIDL-Lite metadata as a track; null when the text holds no item. */
    public static MusicTrack2 a(String metadata) {
        Map<String, String> entry = firstEntry(metadata);
        if (entry == null) {
            return null;
        }
        MusicTrack2 track = new MusicTrack2();
        fill(track, entry);
        return track;
    }

    /**
     * Metadata of QQ Music (QPlay): a JSON object (title, artist, album, cover, url, duration in
     * ms) when the text is JSON, DIDL-Lite otherwise.
     */
    public static MusicTrack2 b(String metadata) {
        if (metadata == null || !metadata.trim().startsWith("{")) {
            return a(metadata);
        }
        try {
            JSONObject json = new JSONObject(metadata.trim());
            MusicTrack2 track = new MusicTrack2();
            track.title = json.optString("title", "");
            track.artist = json.optString("artist", "");
            track.creator = track.artist;
            track.album = json.optString("album", "");
            track.albumArtUri = json.optString("cover", "");
            track.playUri = json.optString("url", "");
            track.duration = json.optLong("duration", 0L);
            return track;
        } catch (Exception ex) {
            return null;
        }
    }

    /** The fields of the first item (or container) of a DIDL-Lite document, or null. */
    public static Map<String, String> firstEntry(String metadata) {
        try {
            List<Map<String, String>> entries = DIDLParser.readEntries(metadata);
            return entries.isEmpty() ? null : entries.get(0);
        } catch (IOException ex) {
            return null;
        }
    }

    /** Copies the DIDL fields of one entry into the track. */
    public static void fill(MusicTrack2 track, Map<String, String> entry) {
        track.id = text(entry, "song:id").length() > 0 ? text(entry, "song:id") : text(entry, "@id");
        track.title = text(entry, "dc:title");
        track.creator = text(entry, "dc:creator");
        track.artist = text(entry, "upnp:artist").length() > 0 ? text(entry, "upnp:artist") : track.creator;
        track.album = text(entry, "upnp:album");
        track.albumArtUri = text(entry, "upnp:albumArtURI");
        track.playUri = text(entry, "res");
        track.duration = c_2.fromTimeString(text(entry, "res@duration")) * 1000L;
        track.trackSource = text(entry, "song:source");
        String[] protocol = text(entry, "res@protocolInfo").split(":");
        track.mediaType = protocol.length > 2 ? protocol[2] : "";
    }

    static String text(Map<String, String> entry, String name) {
        String value = entry.get(name);
        return value == null ? "" : value;
    }

    private static void field(StringBuilder sb, String name, String value) {
        sb.append('<').append(name).append('>').append(e.a(value)).append("</").append(name).append('>');
    }
}
