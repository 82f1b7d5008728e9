/*
 * Wraps the HttpCallback of a remove-from-favorites request. It logs the error message or the body
 * text, then forwards the call with unchanged arguments; when the delegate is null, only the
 * logging happens.
 */
package com.galsaza.action.music;

import android.util.Log;

import com.galsaza.http.HttpCallback;

import org.apache.http.Header;

final class RemoveFavoriteHandler extends HttpCallback {
    final HttpCallback delegate;

    RemoveFavoriteHandler(HttpCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Log.i("RHAPSODY", "removeTrackFromFavorites onFailure: " + error.getMessage());
        if (delegate != null) {
            delegate.onFailure(statusCode, headers, responseBody, error);
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A null body is logged as an empty string rather than decoded.
        Log.i("RHAPSODY", "removeTrackFromFavorites onSuccess: " + (responseBody == null ? "" : new String(responseBody)));
        if (delegate != null) {
            delegate.onSuccess(statusCode, headers, responseBody);
        }
    }
}
