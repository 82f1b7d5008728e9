/*
 * Caches a successful response body under cacheKey, with userId set to the empty string, then
 * parses it as a station list through MusicApi.parseStationList, which delivers the result to the
 * ListCallback. Failures reach the listener's onFailure with the error.
 */
package com.galsaza.action.music;

import com.galsaza.model.CacheEntry;
import com.galsaza.http.HttpCallback;

import java.util.List;

import org.apache.http.Header;

final class CachedTextHandler extends HttpCallback {
    final ListCallback listener;
    final String cacheKey;

    CachedTextHandler(ListCallback listener, String cacheKey) {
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
        // Null body: the listener gets a null list, and nothing is cached or parsed.
        if (responseBody == null && listener != null) {
            listener.onSuccess((List) null);
        } else {
            CacheEntry entry = new CacheEntry();
            entry.key = cacheKey;
            entry.content = responseBody;
            entry.userId = "";

            ApiRequester.getInstance().cacheResponse(entry);
            MusicApi.parseStationList(new String(responseBody), listener);
        }
    }
}
