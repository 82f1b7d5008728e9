/*
 * Handles a detail response for one item whose kind is given by type. The body is cached under
 * cacheKey with an empty userId and then sent, with itemId, type and the SearchListener, to the
 * MusicApi parser matching type (artist, track, album or playlist). Failure reports only the type
 * to listener.onFailure.
 */
package com.galsaza.action.music;

import com.galsaza.model.CacheEntry;
import com.galsaza.http.HttpCallback;

import org.apache.http.Header;

final class TypedDetailHandler extends HttpCallback {
    final SearchListener listener;
    final String cacheKey;
    final String type;
    final String itemId;

    TypedDetailHandler(SearchListener listener, String cacheKey, String type, String itemId) {
        this.listener = listener;
        this.cacheKey = cacheKey;
        this.type = type;
        this.itemId = itemId;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        if (listener != null) {
            listener.onFailure(type);
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // an empty body with a listener present is ignored
        if (responseBody != null || listener == null) {
            CacheEntry entry = new CacheEntry();
            entry.key = cacheKey;
            entry.content = responseBody;
            entry.userId = "";

            ApiRequester.getInstance().cacheResponse(entry);

            // The type string picks the parser by exact match; any other value caches the body but
            // calls no parser, so the listener gets no result.
            if (type.equals("artist")) MusicApi.parseArtists(itemId, new String(responseBody), type, listener);
            else if (type.equals("track")) MusicApi.parseTracks(itemId, new String(responseBody), type, listener);
            else if (type.equals("album")) MusicApi.parseAlbums(itemId, new String(responseBody), type, listener);
            else if (type.equals("playlist")) MusicApi.parsePlaylists(itemId, new String(responseBody), type, listener);
        }
    }
}
