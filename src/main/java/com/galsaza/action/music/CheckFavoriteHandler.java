/*
 * Passes the favorite-check result through: logs each outcome, then hands the unchanged status,
 * headers, body and error to the wrapped HttpCallback, which decides what the body means. When the
 * delegate is null, only the logging happens.
 */
package com.galsaza.action.music;

import android.util.Log;

import com.galsaza.http.HttpCallback;

import org.apache.http.Header;

final class CheckFavoriteHandler extends HttpCallback {
    final HttpCallback delegate;

    CheckFavoriteHandler(HttpCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Log.i("RHAPSODY", "checkIfTrackIsFavorite onFailure: " + error.getMessage());
        if (delegate != null) {
            delegate.onFailure(statusCode, headers, responseBody, error);
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Decodes the body for the log only when it is non-null.
        Log.i("RHAPSODY", "checkIfTrackIsFavorite onSuccess: " + (responseBody == null ? "" : new String(responseBody)));
        if (delegate != null) {
            delegate.onSuccess(statusCode, headers, responseBody);
        }
    }
}
