/*
 * Builds two parallel lists from the reply, in reply order: an IheartStation to play and a
 * MediaInfo row to show for each station. Nothing is kept unless the whole reply parses; any error
 * goes to onFailure and IHeartRequester keeps its old stations. On success the stations are stored
 * before the listener runs.
 */
package com.galsaza.action.iheart;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.iheart.station.IheartStation;
import com.galsaza.model.media.MediaInfo;
import com.galsaza.model.media.MediaInfoBase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the live stations reply (JSON: "stations", each with "id", "name", "description",
 * "logo" and "streamUrl", its play address), keeps the stations in IHeartRequester and hands the page its entries.
 */
final class StationListHandler extends HttpCallback {
    final IHeartLoadListener listener;

    StationListHandler(IHeartLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String content) {
        List<IheartStation> stations = new ArrayList<IheartStation>();
        List<MediaInfoBase> entries = new ArrayList<MediaInfoBase>();
        try {
            JSONArray list = new JSONObject(content).getJSONArray("stations");
            for (int i = 0; i < list.length(); i++) {
                JSONObject json = list.getJSONObject(i);
                IheartStation station = new IheartStation();
                // id, name and streamUrl are required, since getString throws when one is absent;
                // description and logo are optional. Example:
                // {"stations":[{"id":"s1","name":"News","streamUrl":"u"}]} gives one station with
                // id, stationId and contentId s1, title and stationName News, and playUri u.
                station.id = json.getString("id");
                station.stationId = station.id;
                station.contentId = station.id;
                station.type = "LIVE";
                station.stationType = "LIVE";
                station.title = json.getString("name");
                station.stationName = station.title;
                station.description = json.optString("description");
                station.imageUrl = json.optString("logo");
                station.coverUrl = station.imageUrl;
                station.playUri = json.getString("streamUrl");
                stations.add(station);
                MediaInfo entry = new MediaInfo();
                entry.title = station.title;
                // typeId carries the station id, which ties the row to its station.
                entry.typeId = station.id;
                entry.icon = station.imageUrl;
                entry.detail.title = station.description;
                entries.add(entry);
            }
        } catch (Exception e) {
            onFailure(e);
            // Returning here means the listener hears only the error, not a success as well.
            return;
        }
        IHeartRequester.setStations(stations);
        listener.onSuccess(entries);
    }

    @Override
    public void onFailure(Throwable error) {
        listener.onError(error);
    }
}
