/*
 * Forwards both HTTP outcomes, arguments unchanged, to a wrapped HttpCallback and does nothing
 * else: no logging, caching or parsing. A null delegate makes both callbacks no-ops.
 */
package com.galsaza.action.music;

import com.galsaza.http.HttpCallback;

import org.apache.http.Header;

final class DelegatingHandler extends HttpCallback {
    final HttpCallback delegate;

    DelegatingHandler(HttpCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        if (delegate != null) {
            delegate.onFailure(statusCode, headers, responseBody, error);
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        if (delegate != null) {
            delegate.onSuccess(statusCode, headers, responseBody);
        }
    }
}
