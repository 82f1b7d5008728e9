// Stands in for the Cling UPnP stack's DIDL-Lite parser (org.teleal.cling.support.contentdirectory.DIDLParser).
package org.teleal.cling.support.contentdirectory;

import org.teleal.cling.support.model.DIDLContent;
import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.PersonWithRole;
import org.teleal.cling.support.model.Res;
import org.teleal.cling.support.model.container.Container;
import org.teleal.cling.support.model.item.Item;
import org.teleal.cling.support.model.item.MusicTrack;
import org.teleal.common.util.MimeType;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads DIDL-Lite documents (browse results, track metadata).
 */
public final class DIDLParser {
    private DIDLParser() {
    }

    /** The containers and items of a DIDL-Lite document. */
    public static DIDLContent parse(String xml) throws IOException {
        DIDLContent content = new DIDLContent();
        for (Map<String, String> entry : readEntries(xml)) {
            String clazz = value(entry, "upnp:class");
            if (entry.get("#element").equals("container")) {
                Integer count = null;
                try {
                    count = Integer.valueOf(value(entry, "@childCount"));
                } catch (NumberFormatException e) {
                    count = null;
                }
                content.addContainer(new Container(value(entry, "@id"), value(entry, "@parentID"),
                        value(entry, "dc:title"), value(entry, "dc:creator"),
                        new DIDLObject.Class(clazz.length() == 0 ? "object.container" : clazz), count));
            } else {
                Res res = null;
                if (entry.containsKey("res")) {
                    String[] protocol = value(entry, "res@protocolInfo").split(":");
                    Long size = null;
                    try {
                        size = Long.valueOf(value(entry, "res@size"));
                    } catch (NumberFormatException e) {
                        size = null;
                    }
                    res = new Res(MimeType.valueOf(protocol.length > 2 ? protocol[2] : "*"), size, value(entry, "res"));
                    res.a(value(entry, "res@duration"));
                }
                Res[] resources = res == null ? new Res[0] : new Res[] { res };
                Item item;
                // Only a musicTrack class prefix gives a MusicTrack here, and every other class a
                // plain Item; Cling's parser builds the item type that matches each UPnP class,
                // such as other audio, video or image items.
                if (clazz.startsWith("object.item.audioItem.musicTrack")) {
                    item = new MusicTrack(value(entry, "@id"), value(entry, "@parentID"),
                            value(entry, "dc:title"), value(entry, "dc:creator"), value(entry, "upnp:album"),
                            new PersonWithRole(value(entry, "upnp:artist"), "Performer"), resources);
                } else {
                    item = new Item(value(entry, "@id"), value(entry, "@parentID"), value(entry, "dc:title"),
                            value(entry, "dc:creator"), new DIDLObject.Class(clazz.length() == 0 ? "object.item" : clazz),
                            resources);
                }
                item.setAlbumArtURI(value(entry, "upnp:albumArtURI"));
                content.addItem(item);
            }
        }
        return content;
    }

    /**
     * Each container and item of the document as name to text: its child elements by qualified
     * name ("dc:title", "upnp:albumArtURI", "res"; the first of each), the attributes of the
     * entry as "@id", "@parentID", those of the first res as "res@duration", and the entry's own
     * name under "#element".
     */
    public static List<Map<String, String>> readEntries(String xml) throws IOException {
        List<Map<String, String>> entries = new ArrayList<Map<String, String>>();
        if (xml == null || xml.trim().length() == 0) {
            return entries;
        }
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(false);
            document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.trim().getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IOException("not a DIDL-Lite document: " + e.getMessage());
        }
        NodeList children = document.getDocumentElement().getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            if (node.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            String name = localName(node.getNodeName());
            if (!name.equals("item") && !name.equals("container")) {
                continue;
            }
            Map<String, String> entry = new LinkedHashMap<String, String>();
            entry.put("#element", name);
            putAttributes(entry, "@", (Element) node);
            NodeList fields = node.getChildNodes();
            for (int j = 0; j < fields.getLength(); j++) {
                Node field = fields.item(j);
                if (field.getNodeType() != Node.ELEMENT_NODE || entry.containsKey(field.getNodeName())) {
                    continue;
                }
                entry.put(field.getNodeName(), field.getTextContent().trim());
                if (field.getNodeName().equals("res")) {
                    putAttributes(entry, "res@", (Element) field);
                }
            }
            entries.add(entry);
        }
        return entries;
    }

    private static void putAttributes(Map<String, String> entry, String prefix, Element element) {
        NamedNodeMap attributes = element.getAttributes();
        for (int k = 0; k < attributes.getLength(); k++) {
            entry.put(prefix + attributes.item(k).getNodeName(), attributes.item(k).getNodeValue());
        }
    }

    private static String localName(String name) {
        int colon = name.indexOf(':');
        return colon < 0 ? name : name.substring(colon + 1);
    }

    private static String value(Map<String, String> entry, String name) {
        String value = entry.get(name);
        return value == null ? "" : value;
    }
}
