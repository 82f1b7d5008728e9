/*
 * For a remove-track-from-library request, logs each outcome under the RHAPSODY tag and relays it
 * with identical arguments to the delegate HttpCallback, if one was given.
 */
package com.galsaza.action.music;

import android.util.Log;

import com.galsaza.http.HttpCallback;

import org.apache.http.Header;

final class RemoveTrackHandler extends HttpCallback {
    /**
     * Receives the relayed callbacks; may be null.
     */
    final HttpCallback delegate;

    RemoveTrackHandler(HttpCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Log.i("RHAPSODY", "removeTrackFromLibrary onFailure: " + error.getMessage());
        if (delegate != null) {
            delegate.onFailure(statusCode, headers, responseBody, error);
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The ternary avoids building a String from a null body when logging.
        Log.i("RHAPSODY", "removeTrackFromLibrary onSuccess: " + (responseBody == null ? "" : new String(responseBody)));
        if (delegate != null) {
            delegate.onSuccess(statusCode, headers, responseBody);
        }
    }
}
