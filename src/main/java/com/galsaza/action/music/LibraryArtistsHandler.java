/*
 * Turns the library-artists response into a list for a ListCallback. The body is logged, stored
 * through ApiRequester.cacheResponse under cacheKey and the account's userId, then parsed by
 * MusicApi.parseArtistList. Errors go to listener.onFailure without logging.
 */
package com.galsaza.action.music;

import android.util.Log;

import com.galsaza.model.CacheEntry;
import com.galsaza.model.rhapsody.AccountInfo;
import com.galsaza.http.HttpCallback;

import java.util.List;

import org.apache.http.Header;

final class LibraryArtistsHandler extends HttpCallback {
    final ListCallback listener;
    final String cacheKey;
    final AccountInfo source;

    LibraryArtistsHandler(ListCallback listener, String cacheKey, AccountInfo source) {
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
        // Null body plus a listener: delivers a null list and skips the cache and the parser.
        if (responseBody == null && listener != null) {
            listener.onSuccess((List) null);
        } else {
            Log.i("RHAPSODY", "getAllArtistsInLibrary onSuccess: " + new String(responseBody));

            CacheEntry entry = new CacheEntry();
            entry.key = cacheKey;
            entry.content = responseBody;
            entry.userId = source.userId;

            ApiRequester.getInstance().cacheResponse(entry);
            // Parsing follows the cache write, so the cached bytes are the same ones the list is
            // built from.
            MusicApi.parseArtistList(new String(responseBody), listener);
        }
    }
}
