/*
 * AsyncHttpClient whose sendRequest hook runs every outgoing address through address, so the
 * redirect covers each request the base client builds.
 */
package com.galsaza.action.music;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

import java.net.URI;

import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

/**
 * The HTTP client of the Napster (Rhapsody) API. The API answers under several base addresses
 * (api.napster.com and api.rhapsody.com, http and https, and the image server direct.rhapsody.com);
 * where the setting rhapsody.host (a Java system property, HOST:PORT) names a replacement on this
 * machine, every request goes there (the pages' pictures through address).
 */
public final class ServiceClient extends AsyncHttpClient {

	/** The address that a request for url goes to. */
	public static String address(String url) {
		// The property is read on every call, so setting or clearing it takes effect with the next
		// request.
		String host = System.getProperty("rhapsody.host");
		if (host == null || host.length() == 0) {
			return url;
		}
		// Only the scheme and host are swapped; the path and query are kept. With the property set
		// to localhost:8080, an https request to api.napster.com for /oauth/token goes over http
		// to localhost:8080 for /oauth/token. Other hosts pass unchanged.
		return url.replaceFirst("^https?://(api\\.napster|api\\.rhapsody|direct\\.rhapsody|direct-ns\\.rhapsody)\\.com", "http://" + host);
	}

	@Override
	protected RequestHandle sendRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
			String contentType, ResponseHandlerInterface responseHandler, Context context) {
		// Only HttpRequestBase has a setter for the address; other requests go out as built.
		if (uriRequest instanceof HttpRequestBase) {
			((HttpRequestBase) uriRequest).setURI(URI.create(address(uriRequest.getURI().toString())));
		}
		return super.sendRequest(client, httpContext, uriRequest, contentType, responseHandler, context);
	}
}
