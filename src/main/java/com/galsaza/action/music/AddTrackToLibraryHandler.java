/*
 * Logs the outcome of an add-to-library request and forwards both callbacks to a wrapped
 * HttpCallback with status, headers, body and error unchanged. With a null delegate, only the log
 * line is written.
 */
package com.galsaza.action.music;

import android.util.Log;

import com.galsaza.http.HttpCallback;

import org.apache.http.Header;

final class AddTrackToLibraryHandler extends HttpCallback {
    final HttpCallback delegate;

    AddTrackToLibraryHandler(HttpCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Log.i("RHAPSODY", "addTrackToLibrary onFailure: " + error.getMessage());
        if (delegate != null) {
            delegate.onFailure(statusCode, headers, responseBody, error);
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A null body logs as an empty string, so no String is built from null.
        Log.i("RHAPSODY", "addTrackToLibrary onSuccess: " + (responseBody != null ? new String(responseBody) : ""));
        if (delegate != null) {
            delegate.onSuccess(statusCode, headers, responseBody);
        }
    }
}
