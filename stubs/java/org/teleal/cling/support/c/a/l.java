// Stands in for the queue builder of the speaker maker's additions to the Cling UPnP stack
// (org.teleal.cling.support, obfuscated name c.a.l).
package org.teleal.cling.support.c.a;

import com.galsaza.model.MusicTrack2;

import org.teleal.cling.support.c.a.a.d.a_2;
import org.teleal.cling.support.c.a.d.b;
import org.teleal.cling.support.c.a.e.d;
import org.teleal.cling.support.queue.model.source.request.PlaySongRequest;
import org.teleal.cling.transport.SpeakerTransport;

import java.util.List;

/**
 * Writes the queue documents (queue contexts) that the speaker's PlayQueue service takes:
 * {@code <Queue name=".." source=".." url=".." ...><Track uri=".." source="..">DIDL-Lite</Track>...</Queue>},
 * the track metadata escaped inside each Track. Entries of the lists are MusicTrack2; others are
 * left out.
 */
public final class l {
    private l() {
    }

    /** A queue of the described source whose tracks all come from that source (TTPod lists). */
    public static String a(b info, List<?> tracks) {
        return build(info.name, info.source, info.url, "", "", "", false, info.i, info.j, info.getPreviousName(),
                tracks, false);
    }

    /** A queue of a request (b name, c source, d address, e cover, f account, j radio, l album). */
    public static String b(a_2 request, List<?> tracks) {
        if (request instanceof PlaySongRequest) {
            PlaySongRequest song = (PlaySongRequest) request;
            return build(song.title, song.serviceName, song.url, request.e, request.l, request.f, request.j, 1,
                    0, "", tracks, false);
        }
        return build(request.b, request.c, request.d, request.e, request.l, request.f, request.j, 1, 0, "", tracks,
                false);
    }

    /** A queue of entries that keep their own sources (favourites). */
    public static String c(b info, List<?> items) {
        return build(info.name, info.source, info.url, "", "", "", false, info.i, info.j, info.getPreviousName(),
                items, true);
    }

    private static String build(String name, String source, String url, String cover, String album, String account,
            boolean radio, int page, int total, String previous, List<?> tracks, boolean ownSources) {
        int included = 0;
        for (Object entry : tracks) {
            included += entry instanceof MusicTrack2 ? 1 : 0;
        }
        StringBuilder sb = new StringBuilder("<Queue");
        attribute(sb, "name", name);
        attribute(sb, "source", source);
        attribute(sb, "url", url);
        attribute(sb, "cover", cover);
        attribute(sb, "album", album);
        attribute(sb, "account", account);
        attribute(sb, "radio", radio ? "1" : "0");
        attribute(sb, "page", String.valueOf(page));
        attribute(sb, "total", String.valueOf(Math.max(total, included)));
        attribute(sb, "previous", previous);
        sb.append('>');
        for (Object entry : tracks) {
            if (!(entry instanceof MusicTrack2)) {
                continue;
            }
            MusicTrack2 track = (MusicTrack2) entry;
            String uri = track.playUri != null && track.playUri.length() > 0 ? track.playUri : track.mediaUrl;
            String trackSource = ownSources && track.sourceType != null && track.sourceType.length() > 0
                    ? track.sourceType : source;
            sb.append("<Track");
            attribute(sb, "uri", uri);
            attribute(sb, "source", trackSource);
            sb.append('>').append(SpeakerTransport.escape(d.a(track))).append("</Track>");
        }
        return sb.append("</Queue>").toString();
    }

    private static void attribute(StringBuilder sb, String name, String value) {
        sb.append(' ').append(name).append("=\"").append(SpeakerTransport.escape(value == null ? "" : value)).append('"');
    }
}
