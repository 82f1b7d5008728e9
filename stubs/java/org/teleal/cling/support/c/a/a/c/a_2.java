// Stands in for the iHeartRadio metadata reader of the speaker maker's additions to the Cling UPnP
// stack (org.teleal.cling.support, obfuscated name c.a.a.c.a_2).
package org.teleal.cling.support.c.a.a.c;

import com.galsaza.model.iheart.station.IheartStation;

import org.teleal.cling.support.c.a.e.d;

import java.util.Map;

/**
 * Reads the metadata of an iHeartRadio stream: the common DIDL-Lite fields and the station's id,
 * name and type (song:stationId, song:stationName, song:stationType).
 */
public final class a_2 {
    private a_2() {
    }

    /** The playing iHeartRadio station; null when the metadata holds no item. */
    public static IheartStation a(String metadata) {
        Map<String, String> entry = d.firstEntry(metadata);
        if (entry == null) {
            return null;
        }
        IheartStation station = new IheartStation();
        d.fill(station, entry);
        String id = entry.get("song:stationId");
        station.stationId = id == null ? "" : id.trim();
        String name = entry.get("song:stationName");
        station.stationName = name != null ? name : station.album;
        String type = entry.get("song:stationType");
        station.stationType = type != null ? type : "";
        // The station's type and the content id that favourites name are these same values.
        station.type = station.stationType;
        station.contentId = station.stationId;
        return station;
    }
}
