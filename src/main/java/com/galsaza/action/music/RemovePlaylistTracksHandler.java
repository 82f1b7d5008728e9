/*
 * Logs the result of removing tracks from a library playlist and passes both outcomes through,
 * arguments unchanged, to the wrapped HttpCallback. Any reading of the body is left to that
 * delegate, and a null delegate makes forwarding a no-op.
 */
package com.galsaza.action.music;

import android.util.Log;

import com.galsaza.http.HttpCallback;

import org.apache.http.Header;

final class RemovePlaylistTracksHandler extends HttpCallback {
    final HttpCallback delegate;

    RemovePlaylistTracksHandler(HttpCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Log.i("RHAPSODY", "removeTracksFromPlaylistInLibrary onFailure: " + error.getMessage());
        if (delegate != null) {
            delegate.onFailure(statusCode, headers, responseBody, error);
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Decodes the body for the log only when it isn't null.
        Log.i("RHAPSODY", "removeTracksFromPlaylistInLibrary onSuccess: " + (responseBody == null ? "" : new String(responseBody)));
        if (delegate != null) {
            delegate.onSuccess(statusCode, headers, responseBody);
        }
    }
}
