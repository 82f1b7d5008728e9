package com.galsaza.net;

import com.galsaza.http.HttpCallback;

/**
 * The app's HTTP response handler (HttpCallback) under the name that the iHeartRadio favourite
 * handlers extend; they override its status-code callbacks.
 */
public class BaseResponseHandler extends HttpCallback {
}
