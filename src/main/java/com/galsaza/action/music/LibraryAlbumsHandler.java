/*
 * Receives the library-albums response for one account. On success, the raw body is cached under
 * cacheKey, tagged with the account's userId, and then MusicApi.parseAlbumList turns it into the
 * list given to the ListCallback. Failures are logged and passed to listener.onFailure.
 */
package com.galsaza.action.music;

import android.util.Log;

import com.galsaza.model.CacheEntry;
import com.galsaza.model.rhapsody.AccountInfo;
import com.galsaza.http.HttpCallback;

import java.util.List;

import org.apache.http.Header;

final class LibraryAlbumsHandler extends HttpCallback {
    final ListCallback listener;
    final String cacheKey;
    /**
     * Account whose userId labels the cache entry; it is read only on the success path.
     */
    final AccountInfo source;

    LibraryAlbumsHandler(ListCallback listener, String cacheKey, AccountInfo source) {
        this.listener = listener;
        this.cacheKey = cacheKey;
        this.source = source;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Log.i("RHAPSODY", "getAllAlbumsInLibrary onFailure: " + error.getLocalizedMessage());
        if (listener != null) {
            listener.onFailure(error);
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A null body with a listener goes straight to onSuccess(null), with no cache write.
        if (responseBody == null && listener != null) {
            listener.onSuccess((List) null);
        } else {
            Log.i("RHAPSODY", "getAllAlbumsInLibrary onSuccess: " + new String(responseBody));

            CacheEntry entry = new CacheEntry();
            entry.key = cacheKey;
            entry.content = responseBody;
            entry.userId = source.userId;

            ApiRequester.getInstance().cacheResponse(entry);
            MusicApi.parseAlbumList(new String(responseBody), listener);
        }
    }
}
