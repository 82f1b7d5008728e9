/*
 * Receives a member's favorite-tracks response. A body is logged, cached under cacheKey with the
 * account's userId, and parsed by MusicApi.parseTrackList into the ListCallback, the same parser
 * the library-tracks handler uses. On failure, only listener.onFailure is called.
 */
package com.galsaza.action.music;

import android.util.Log;

import com.galsaza.model.CacheEntry;
import com.galsaza.model.rhapsody.AccountInfo;
import com.galsaza.http.HttpCallback;

import java.util.List;

import org.apache.http.Header;

final class MemberFavoriteTracksHandler extends HttpCallback {
    final ListCallback listener;
    final String cacheKey;
    final AccountInfo source;

    MemberFavoriteTracksHandler(ListCallback listener, String cacheKey, AccountInfo source) {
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
        // Null body with a listener present: a null list is reported and no cache entry is made.
        if (responseBody == null && listener != null) {
            listener.onSuccess((List) null);
        } else {
            Log.i("RHAPSODY", "getMemberFavoriteTracks onSuccess: " + new String(responseBody));
            CacheEntry entry = new CacheEntry();
            entry.key = cacheKey;
            entry.content = responseBody;
            entry.userId = source.userId;

            // Caching happens before parsing, so the stored bytes don't depend on the parse
            // result.
            ApiRequester.getInstance().cacheResponse(entry);
            MusicApi.parseTrackList(new String(responseBody), listener);
        }
    }
}
