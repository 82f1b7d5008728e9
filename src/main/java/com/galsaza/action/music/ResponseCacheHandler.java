/*
 * Caches a successful response under cacheKey with an empty userId, then hands the body text to
 * MusicApi.parseNewAlbums, which reports the list to the ListCallback. Request failures go
 * straight to listener.onFailure.
 */
package com.galsaza.action.music;

import com.galsaza.model.CacheEntry;
import com.galsaza.http.HttpCallback;

import java.util.List;

import org.apache.http.Header;

final class ResponseCacheHandler extends HttpCallback {
    final ListCallback listener;
    final String cacheKey;

    ResponseCacheHandler(ListCallback listener, String cacheKey) {
        this.listener = listener;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        if (listener != null) {
            listener.onFailure(error);
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A null body with a listener present reports a null list and skips caching and parsing.
        if (responseBody == null && listener != null) {
            listener.onSuccess((List) null);
        } else {
            CacheEntry entry = new CacheEntry();
            entry.key = cacheKey;
            entry.content = responseBody;
            entry.userId = "";
            // The cache is written before parsing, so it holds exactly the received bytes.
            ApiRequester.getInstance().cacheResponse(entry);

            MusicApi.parseNewAlbums(new String(responseBody), listener);
        }
    }
}
