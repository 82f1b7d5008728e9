// Stands in for the queue browse result of the speaker maker's additions to the Cling UPnP stack
// (org.teleal.cling.support, obfuscated name c.a.a.a.c).
package org.teleal.cling.support.c.a.a.a;

import com.galsaza.model.MusicTrack2;

import org.teleal.cling.support.c.a.e.d;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * A queue as the speaker holds it: its tracks (a), its name (b) and the position playing in it
 * (h, from 1; "0" when none), with its source and source address.
 */
public class c {
    /** The tracks. */
    public List<MusicTrack2> a = new ArrayList<MusicTrack2>();
    /** The queue name. */
    public String b = "";
    /** The playing position, from 1, as text. */
    public String h = "0";
    public String source = "";
    public String url = "";

    /** Reads a queue document (as l builds it and the speaker's BrowseQueue returns it). */
    public static c parse(String xml) throws IOException {
        c queue = new c();
        Element root;
        try {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.trim().getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        } catch (Exception ex) {
            throw new IOException("not a queue: " + ex.getMessage());
        }
        queue.b = root.getAttribute("name");
        queue.source = root.getAttribute("source");
        queue.url = root.getAttribute("url");
        queue.h = root.getAttribute("index").length() == 0 ? "0" : root.getAttribute("index");
        NodeList tracks = root.getElementsByTagName("Track");
        for (int i = 0; i < tracks.getLength(); i++) {
            Element element = (Element) tracks.item(i);
            MusicTrack2 track = d.a(element.getTextContent());
            if (track == null) {
                track = new MusicTrack2();
            }
            if (track.playUri == null || track.playUri.length() == 0) {
                track.playUri = element.getAttribute("uri");
            }
            track.sourceType = element.getAttribute("source").length() > 0 ? element.getAttribute("source") : queue.source;
            track.queueName = queue.b;
            queue.a.add(track);
        }
        return queue;
    }
}
