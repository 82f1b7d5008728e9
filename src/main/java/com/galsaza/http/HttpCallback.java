/*
 * Turns async-http's byte and status callbacks into a chain of text callbacks that end in logging.
 * A subclass hooks in by overriding one link. If it does not call super, the later links do not
 * run. The status code and headers are not passed on.
 */
package com.galsaza.http;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * Response handler of the app's HTTP requests (HttpClient and the async-http clients). The
 * status-code callbacks hand the body on as text: a success reaches onSuccess(String), which
 * passes it to onResult and then onResponse; a failure reaches onFailure(Throwable), then onError.
 * A subclass overrides the form it needs.
 */
public class HttpCallback extends AsyncHttpResponseHandler {
    private static final String TAG = "HttpCallback";

    public HttpCallback() {
        super();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A null body stays null. Any other body becomes a String in the platform's default
        // charset, which is UTF-8 on Android.
        onSuccess(responseBody == null ? null : new String(responseBody));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // The status code and any error body are dropped, so failure handlers see only the
        // Throwable, which may be null.
        onFailure(error);
    }

    public void onSuccess(String content) {
        onResult(content);
    }

    public void onResult(String content) {
        onResponse(content);
    }

    public void onResponse(String content) {
        // Only the length is logged, so response bodies never reach the log.
        Log.d(TAG, "response " + (content == null ? 0 : content.length()) + " chars");
    }

    public void onFailure(Throwable error) {
        onError(error);
    }

    public void onError(Throwable error) {
        // A null error is logged as "no response".
        Log.w(TAG, "request failed: " + (error == null ? "no response" : error.toString()));
    }
}
