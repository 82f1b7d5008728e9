/*
 * Handles the library-playlists response for one account. Success logs the body, caches it under
 * cacheKey labelled with source.userId, and then MusicApi.parsePlaylistList builds the list passed
 * to the ListCallback. Failure logs the error's localized message and calls listener.onFailure.
 */
package com.galsaza.action.music;

import android.util.Log;

import com.galsaza.model.CacheEntry;
import com.galsaza.model.rhapsody.AccountInfo;
import com.galsaza.http.HttpCallback;

import java.util.List;

import org.apache.http.Header;

final class LibraryPlaylistsHandler extends HttpCallback {
    final ListCallback listener;
    final String cacheKey;
    final AccountInfo source;

    LibraryPlaylistsHandler(ListCallback listener, String cacheKey, AccountInfo source) {
        this.listener = listener;
        this.cacheKey = cacheKey;
        this.source = source;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Log.i("RHAPSODY", "getAllPlaylistsInLibrary onFailure: " + error.getLocalizedMessage());
        if (listener != null) {
            listener.onFailure(error);
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // No body and a listener present: onSuccess receives null and nothing is cached.
        if (responseBody == null && listener != null) {
            listener.onSuccess((List) null);
        } else {
            Log.i("RHAPSODY", "getAllPlaylistsInLibrary onSuccess: " + new String(responseBody));

            CacheEntry entry = new CacheEntry();
            entry.key = cacheKey;
            entry.content = responseBody;
            // Here the entry carries the account's userId, while the handlers for non-library
            // requests in this package store an empty userId.
            entry.userId = source.userId;

            ApiRequester.getInstance().cacheResponse(entry);
            MusicApi.parsePlaylistList(new String(responseBody), listener);
        }
    }
}
