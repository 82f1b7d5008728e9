/*
 * Handles the albums-of-an-artist library response. A body is logged, cached under cacheKey with
 * the source account's userId, and parsed by MusicApi.parseAlbumList into the ListCallback.
 * Failure is not logged here; it only reaches listener.onFailure.
 */
package com.galsaza.action.music;

import android.util.Log;

import com.galsaza.model.CacheEntry;
import com.galsaza.model.rhapsody.AccountInfo;
import com.galsaza.http.HttpCallback;

import java.util.List;

import org.apache.http.Header;

final class LibraryArtistAlbumsHandler extends HttpCallback {
    final ListCallback listener;
    final String cacheKey;
    final AccountInfo source;

    LibraryArtistAlbumsHandler(ListCallback listener, String cacheKey, AccountInfo source) {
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
        // With a null body and a listener present, the result is a null list and the cache is left
        // untouched.
        if (responseBody == null && listener != null) {
            listener.onSuccess((List) null);
        } else {
            Log.i("RHAPSODY", "getAllArtistAlbumsInLibrary onSuccess: " + new String(responseBody));

            CacheEntry entry = new CacheEntry();
            entry.key = cacheKey;
            entry.content = responseBody;
            // source must be non-null here, since its userId is read.
            entry.userId = source.userId;

            ApiRequester.getInstance().cacheResponse(entry);
            MusicApi.parseAlbumList(new String(responseBody), listener);
        }
    }
}
