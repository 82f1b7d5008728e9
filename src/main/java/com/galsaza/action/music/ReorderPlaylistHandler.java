/*
 * Logs the outcome of a playlist reorder update and relays it unchanged to the wrapped
 * HttpCallback, which sees the same status, headers, body and error. Without a delegate, only the
 * log entry remains.
 */
package com.galsaza.action.music;

import android.util.Log;

import com.galsaza.http.HttpCallback;

import org.apache.http.Header;

final class ReorderPlaylistHandler extends HttpCallback {
    final HttpCallback delegate;

    ReorderPlaylistHandler(HttpCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Log.i("RHAPSODY", "updateReorderPlaylistInLibrary onFailure: " + error.getMessage());
        if (delegate != null) {
            delegate.onFailure(statusCode, headers, responseBody, error);
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // An absent body logs as an empty string.
        Log.i("RHAPSODY", "updateReorderPlaylistInLibrary onSuccess: " + (responseBody == null ? "" : new String(responseBody)));
        if (delegate != null) {
            delegate.onSuccess(statusCode, headers, responseBody);
        }
    }
}
