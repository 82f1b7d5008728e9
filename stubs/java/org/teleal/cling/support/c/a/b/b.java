// Stands in for the preset (key) entry of the speaker maker's additions to the Cling UPnP stack
// (org.teleal.cling.support, obfuscated name c.a.b.b).
package org.teleal.cling.support.c.a.b;

import org.teleal.cling.transport.SpeakerTransport;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * One preset key of the speaker (or one entry of a media list): name (a), artist (b), cover (c),
 * the address it plays from (d), its source or queue (e), and whether it is a radio (f). An empty
 * slot has a blank name and cover. A key list travels as
 * {@code <KeyList><Key index="1" name=".." artist=".." cover=".." url=".." source=".." radio="0"/>...</KeyList>}.
 */
public class b {
    /** The name. */
    public String a = "";
    /** The artist or second line. */
    public String b = "";
    /** The cover URL. */
    public String c = "";
    /** Where it plays from. */
    public String d = "";
    /** Its source, or the queue it plays. */
    public String e = "";
    /** A radio. */
    public boolean f;

    /** Reads a key list; entries come in index order, a missing index leaves an empty slot. */
    public static List<b> parseList(String xml) throws IOException {
        List<b> list = new ArrayList<b>();
        if (xml == null || xml.trim().length() == 0) {
            return list;
        }
        try {
            NodeList keys = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.trim().getBytes(StandardCharsets.UTF_8)))
                    .getElementsByTagName("Key");
            for (int i = 0; i < keys.getLength(); i++) {
                Element key = (Element) keys.item(i);
                int index = i + 1;
                try {
                    index = Integer.parseInt(key.getAttribute("index"));
                } catch (NumberFormatException ex) {
                    index = i + 1;
                }
                while (list.size() < index) {
                    list.add(new b());
                }
                b entry = list.get(index - 1);
                entry.a = key.getAttribute("name");
                entry.b = key.getAttribute("artist");
                entry.c = key.getAttribute("cover");
                entry.d = key.getAttribute("url");
                entry.e = key.getAttribute("source");
                entry.f = "1".equals(key.getAttribute("radio"));
            }
        } catch (IOException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IOException("not a key list: " + ex.getMessage());
        }
        return list;
    }

    /** Writes a key list, numbering the entries from 1. */
    public static String toXml(List<b> list) {
        StringBuilder sb = new StringBuilder("<KeyList>");
        for (int i = 0; i < list.size(); i++) {
            b entry = list.get(i);
            sb.append("<Key index=\"").append(i + 1).append('"');
            attribute(sb, "name", entry.a);
            attribute(sb, "artist", entry.b);
            attribute(sb, "cover", entry.c);
            attribute(sb, "url", entry.d);
            attribute(sb, "source", entry.e);
            attribute(sb, "radio", entry.f ? "1" : "0");
            sb.append("/>");
        }
        return sb.append("</KeyList>").toString();
    }

    private static void attribute(StringBuilder sb, String name, String value) {
        sb.append(' ').append(name).append("=\"").append(SpeakerTransport.escape(value == null ? "" : value)).append('"');
    }
}
