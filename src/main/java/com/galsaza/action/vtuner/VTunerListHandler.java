/*
 * Parses a vTuner list reply with a pull parser into VTunerDirectory and VTunerStation entries,
 * then hands the whole list to the VTunerListListener in one call. While walking the events it
 * collects each Item's child tags into a name-to-text map. At the Item's end tag, add turns that
 * map into an entry, so entries keep the reply's order.
 */
package com.galsaza.action.vtuner;

import android.util.Xml;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.vtuner.VTunerDirectory;
import com.galsaza.model.vtuner.VTunerItem;
import com.galsaza.model.vtuner.VTunerStation;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reply of a vTuner list: {@code <ListOfItems><Item><ItemType>Dir</ItemType><Title>..</Title>
 * <DisplayName>..</DisplayName><UrlDir>..</UrlDir></Item><Item><ItemType>Station</ItemType>
 * <StationId>..</StationId><StationName>..</StationName><StationUrl>..</StationUrl></Item>..}; other
 * item types are left out.
 */
final class VTunerListHandler extends HttpCallback {
    final VTunerListListener listener;

    VTunerListHandler(VTunerListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String content) {
        // Handed over only when the whole reply parses; on error none of it reaches the listener.
        List<VTunerItem> items = new ArrayList<VTunerItem>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(content));
            // Non-null only between an Item's start and end tags, so text outside items is
            // dropped.
            Map<String, String> fields = null;
            String name = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    name = parser.getName();
                    // Any other start tag keeps the current map, so all of an Item's children land
                    // in it.
                    fields = name.equals("Item") ? new HashMap<String, String>() : fields;
                } else if (event == XmlPullParser.TEXT && fields != null && name != null) {
                    // Text goes under the most recent start tag's name, and a repeated tag
                    // overwrites the earlier value. Whitespace right after the Item start tag is
                    // stored under the key "Item", which add never reads.
                    fields.put(name, parser.getText().trim());
                } else if (event == XmlPullParser.END_TAG) {
                    if (parser.getName().equals("Item") && fields != null) {
                        add(items, fields);
                        fields = null;
                    }
                    // Cleared at every end tag, so text between a closing tag and the next opening
                    // one is not recorded.
                    name = null;
                }
            }
        } catch (Exception e) {
            // Any parse error fails the whole list, including null content, since the reader
            // cannot be built from null.
            listener.onFailed();
            return;
        }
        listener.onLoaded(items);
    }

    static void add(List<VTunerItem> items, Map<String, String> fields) {
        // Items with no ItemType, or with a type other than Dir or Station, add nothing.
        if ("Dir".equals(fields.get("ItemType"))) {
            VTunerDirectory directory = new VTunerDirectory();
            directory.title = text(fields, "Title");
            directory.displayName = text(fields, "DisplayName");
            directory.url = text(fields, "UrlDir");
            items.add(directory);
        } else if ("Station".equals(fields.get("ItemType"))) {
            VTunerStation station = new VTunerStation();
            try {
                // A missing or non-numeric StationId, e.g. "" or "12a", leaves the id at 0.
                station.id = Long.parseLong(text(fields, "StationId"));
            } catch (NumberFormatException e) {
                station.id = 0L;
            }
            station.title = text(fields, "StationName");
            station.url = text(fields, "StationUrl");
            items.add(station);
        }
    }

    /**
     * Missing tags read as the empty string, never null.
     */
    static String text(Map<String, String> fields, String name) {
        String value = fields.get(name);
        return value == null ? "" : value;
    }

    @Override
    public void onFailure(Throwable error) {
        listener.onFailed();
    }
}
