/*
 * Builds a URL-encoded form body from the report's five fields, posts it with HttpURLConnection
 * and reads the whole answer as UTF-8 text. The call blocks the calling thread, for up to the
 * connect and read timeouts. Only status 200 counts as success, and any other status goes to
 * callback.onFailure. I/O errors are thrown to the caller instead of reaching the callback.
 */
package com.galsaza.action.log.feedback;

import com.galsaza.action.log.LogReport;
import com.galsaza.http.HttpCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends a LogReport to the feedback server (POST /feedback, form fields) on the caller's thread;
 * the callback gets the server's answer (the ticket it opened), or the failure. serverUrl is the
 * one place where the feedback and log server's address is made: the setting feedback.host
 * (host:port) when it is set.
 */
public final class FeedbackSender {

	private FeedbackSender() {
	}

	/** The feedback server's URL for a path ("/feedback", "/upload", "/api/v2/..."). */
	public static String serverUrl(String path) {
		String host = System.getProperty("feedback.host");
		return (host == null || host.length() == 0 ? "https://feedback.galsaza.com" : "http://" + host) + path;
	}

	public static void send(LogReport report, HttpCallback callback) throws IOException {
		String body = "app=" + URLEncoder.encode(report.appName, "UTF-8")
				+ "&subject=" + URLEncoder.encode(report.subject, "UTF-8")
				+ "&email=" + URLEncoder.encode(report.email, "UTF-8")
				+ "&contact=" + URLEncoder.encode(report.contact, "UTF-8")
				+ "&description=" + URLEncoder.encode(report.description, "UTF-8");
		HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl("/feedback")).openConnection();
		// Both timeouts are in milliseconds: 15 seconds to connect and 15 seconds for each read.
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(15000);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = connection.getOutputStream();
		out.write(body.getBytes("UTF-8"));
		out.close();
		int code = connection.getResponseCode();
		if (code != 200) {
			callback.onFailure(new IOException("feedback server answered " + code));
			return;
		}
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		// Reads to the end of the stream. The text is decoded only once all the bytes are in, so a
		// multibyte character split across two reads stays intact.
		while ((n = in.read(buffer)) > 0) {
			answer.write(buffer, 0, n);
		}
		in.close();
		callback.onSuccess(new String(answer.toByteArray(), "UTF-8"));
	}
}
