/*
 * Handles a list request by caching the body under cacheKey with an empty userId and then handing
 * it to MusicApi.parsePostList, which reports to the ListCallback. Failures go straight to
 * listener.onFailure.
 */
package com.galsaza.action.music;

import com.galsaza.model.CacheEntry;
import com.galsaza.http.HttpCallback;

import java.util.List;

import org.apache.http.Header;

final class CachedSimpleListHandler extends HttpCallback {
    final ListCallback listener;
    final String cacheKey;

    CachedSimpleListHandler(ListCallback listener, String cacheKey) {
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
        // A null body with a listener present yields onSuccess(null) and skips both caching and
        // parsing.
        if (responseBody == null && listener != null) {
            listener.onSuccess((List) null);
        } else {
            CacheEntry entry = new CacheEntry();
            entry.key = cacheKey;
            entry.content = responseBody;
            entry.userId = "";

            // The raw bytes are cached before parsing, so the cache write is done whatever parsing
            // does.
            ApiRequester.getInstance().cacheResponse(entry);
            MusicApi.parsePostList(new String(responseBody), listener);
        }
    }
}
