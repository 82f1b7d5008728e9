/*
 * Handles a post-detail response for one postId. The body is logged, cached under cacheKey with an
 * empty userId, and parsed by MusicApi.parsePost, which reports to the DetailCallback. Each
 * callback carries postId, which lets one listener match results to posts.
 */
package com.galsaza.action.music;

import android.util.Log;

import com.galsaza.model.CacheEntry;
import com.galsaza.http.HttpCallback;

import org.apache.http.Header;

final class PostDetailHandler extends HttpCallback {
    final DetailCallback listener;
    final String postId;
    final String cacheKey;

    PostDetailHandler(DetailCallback listener, String postId, String cacheKey) {
        this.listener = listener;
        this.postId = postId;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        if (listener != null) {
            listener.onFailure(postId);
        }
        Log.i("RHAPSODY", "getPostDetail onFailure: " + error.getMessage());
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        if (responseBody == null && listener != null) {
            // A null body with a listener present gives onSuccess(postId, null) and skips the
            // cache.
            listener.onSuccess(postId, null);
        } else {
            Log.i("RHAPSODY", "getPostDetail onSuccess: " + new String(responseBody));

            CacheEntry entry = new CacheEntry();
            entry.key = cacheKey;
            entry.content = responseBody;
            entry.userId = "";

            ApiRequester.getInstance().cacheResponse(entry);
            MusicApi.parsePost(postId, new String(responseBody), listener);
        }
    }
}
