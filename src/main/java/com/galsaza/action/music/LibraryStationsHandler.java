/*
 * Processes the programmed-stations library response. The body is logged, cached under cacheKey
 * with the account's userId, and parsed by MusicApi.parseStationList for the ListCallback. An
 * error skips all of that and goes to listener.onFailure.
 */
package com.galsaza.action.music;

import android.util.Log;

import com.galsaza.model.CacheEntry;
import com.galsaza.model.rhapsody.AccountInfo;
import com.galsaza.http.HttpCallback;

import java.util.List;

import org.apache.http.Header;

final class LibraryStationsHandler extends HttpCallback {
    final ListCallback listener;
    final String cacheKey;
    final AccountInfo source;

    LibraryStationsHandler(ListCallback listener, String cacheKey, AccountInfo source) {
        this.listener = listener;
        this.cacheKey = cacheKey;
        this.source = source;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        if (listener != null) {
            listener.onFailure(error);
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A null body with a listener present gives a null list and no cache entry.
        if (responseBody == null && listener != null) {
            listener.onSuccess((List) null);
        } else {
            Log.i("RHAPSODY", "getAllProgrammedStationsInLibrary onSuccess: " + new String(responseBody));
            CacheEntry entry = new CacheEntry();
            entry.key = cacheKey;
            entry.content = responseBody;
            // This uses the same station parser as CachedTextHandler, but the cache entry here
            // carries the account's userId rather than an empty one.
            entry.userId = source.userId;

            ApiRequester.getInstance().cacheResponse(entry);
            MusicApi.parseStationList(new String(responseBody), listener);
        }
    }
}
