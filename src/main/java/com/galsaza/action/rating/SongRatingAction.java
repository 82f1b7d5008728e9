/*
 * Sends the rating as a rateSong command to the active speaker's HTTP API and reports the outcome
 * through the given handler.
 */
package com.galsaza.action.rating;

import com.loopj.android.http.ResponseHandlerInterface;
import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpClient;
import com.galsaza.model.DeviceItem;

import java.net.URLEncoder;

/**
 * Likes or unlikes the song that plays ("like_song", "unlike_song"), through the active speaker,
 * which holds the service account.
 */
public final class SongRatingAction {

    public void rate(Object songId, String rating, ResponseHandlerInterface handler) {
        DeviceItem device = WAApplication.instance.activeDevice;
        // Without an active speaker, the handler fails at once with status 0 and no request is
        // sent.
        if (device == null) {
            handler.sendFailureMessage(0, null, null, new IllegalStateException("no active speaker"));
            return;
        }
        String id;
        try {
            // For example, song id "a b" goes out as "a+b". The rating is appended without
            // encoding.
            id = URLEncoder.encode(String.valueOf(songId), "UTF-8");
        } catch (Exception e) {
            id = String.valueOf(songId);
        }
        HttpClient.get("http://" + device.ip + "/httpapi.asp?command=rateSong:" + id + ":" + rating, handler);
    }
}
