/*
 * Handles the create-playlist response by turning the JSON body into a Playlist for a
 * FetchCallback. A body is logged, wrapped in a JSONObject and handed to JsonParser.parsePlaylist,
 * and the parsed Playlist goes to onSuccess. A failed request calls listener.onFailure with no
 * argument, so the error itself is not passed on. Nothing is cached here.
 */
package com.galsaza.action.music;

import android.util.Log;

import com.galsaza.model.rhapsody.Playlist;
import com.galsaza.http.HttpCallback;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class PlaylistCreateHandler extends HttpCallback {
    final FetchCallback listener;

    PlaylistCreateHandler(FetchCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Log.i("RHAPSODY", "createPlaylistAndAddToLibrary onFailure: " + error.getMessage());
        if (listener != null) {
            listener.onFailure();
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A null body with a listener present reports onSuccess(null).
        if (responseBody == null && listener != null) {
            listener.onSuccess(null);
        } else {
            Log.i("RHAPSODY", "createPlaylistAndAddToLibrary onSuccess: " + new String(responseBody));
            String json = new String(responseBody);
            FetchCallback cb = listener;
            // Declared outside the try so that the onSuccess call below can use the parsed value.
            Playlist playlist = null;
            try {
                playlist = JsonParser.parsePlaylist(new JSONObject(json));
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
                new Throwable(jsonException.getLocalizedMessage());
                // On a parse error only onFailure runs.
                cb.onFailure();
                return;
            }
            if (cb != null) {
                cb.onSuccess(playlist);
            }
        }
    }
}
