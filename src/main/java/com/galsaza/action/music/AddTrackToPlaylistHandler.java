/*
 * Wraps an HttpCallback for the add-to-playlist request. Each outcome is logged under the RHAPSODY
 * tag and then passed through with the same arguments, so the caller sees the raw HTTP result; a
 * null delegate leaves only the log.
 */
package com.galsaza.action.music;

import android.util.Log;

import com.galsaza.http.HttpCallback;

import org.apache.http.Header;

final class AddTrackToPlaylistHandler extends HttpCallback {
    final HttpCallback delegate;

    AddTrackToPlaylistHandler(HttpCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Log.i("RHAPSODY", "addTrackToPlaylistInLibrary onFailure: " + error.getMessage());
        if (delegate != null) {
            delegate.onFailure(statusCode, headers, responseBody, error);
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Checks for a null body before decoding it for the log.
        Log.i("RHAPSODY", "addTrackToPlaylistInLibrary onSuccess: " + (responseBody == null ? "" : new String(responseBody)));
        if (delegate != null) {
            delegate.onSuccess(statusCode, headers, responseBody);
        }
    }
}
