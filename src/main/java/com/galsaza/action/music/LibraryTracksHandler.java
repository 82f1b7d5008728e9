/*
 * Handles the library-tracks response. Success logs the body, writes it to the response cache
 * under cacheKey for source.userId, and passes it to MusicApi.parseTrackList, which reports to the
 * ListCallback. Failure goes to listener.onFailure without logging.
 */
package com.galsaza.action.music;

import android.util.Log;

import com.galsaza.model.CacheEntry;
import com.galsaza.model.rhapsody.AccountInfo;
import com.galsaza.http.HttpCallback;

import java.util.List;

import org.apache.http.Header;

final class LibraryTracksHandler extends HttpCallback {
    final ListCallback listener;
    final String cacheKey;
    final AccountInfo source;

    LibraryTracksHandler(ListCallback listener, String cacheKey, AccountInfo source) {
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
        // A null body with a listener present gives the listener a null list instead of parsing.
        if (responseBody == null && listener != null) {
            listener.onSuccess((List) null);
        } else {
            Log.i("RHAPSODY", "getAllTracksInLibrary onSuccess: " + new String(responseBody));

            CacheEntry entry = new CacheEntry();
            entry.key = cacheKey;
            entry.content = responseBody;
            // Entries for this request are keyed by cacheKey and carry the userId of the account
            // passed to the constructor.
            entry.userId = source.userId;

            ApiRequester.getInstance().cacheResponse(entry);
            MusicApi.parseTrackList(new String(responseBody), listener);
        }
    }
}
