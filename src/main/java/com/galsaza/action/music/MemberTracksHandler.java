/*
 * Handles a member's tracks response without any logging. The body is cached under cacheKey,
 * tagged with source.userId, and then MusicApi.parseTrackList delivers the resulting list to the
 * ListCallback. Errors are forwarded to listener.onFailure.
 */
package com.galsaza.action.music;

import com.galsaza.model.CacheEntry;
import com.galsaza.model.rhapsody.AccountInfo;
import com.galsaza.http.HttpCallback;

import java.util.List;

import org.apache.http.Header;

final class MemberTracksHandler extends HttpCallback {
    final ListCallback listener;
    final String cacheKey;
    /**
     * Account whose userId is stored with each cached response.
     */
    final AccountInfo source;

    MemberTracksHandler(ListCallback listener, String cacheKey, AccountInfo source) {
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
        // If there is no body and a listener exists, the listener gets onSuccess(null), and the
        // cache and parser are skipped.
        if (responseBody == null && listener != null) {
            listener.onSuccess((List) null);
        } else {
            CacheEntry entry = new CacheEntry();
            entry.key = cacheKey;
            entry.content = responseBody;
            entry.userId = source.userId;

            ApiRequester.getInstance().cacheResponse(entry);
            MusicApi.parseTrackList(new String(responseBody), listener);
        }
    }
}
