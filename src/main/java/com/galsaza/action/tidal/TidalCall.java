/*
 * Each request is one Runnable that runs twice. First, on a pooled worker, it sends the request,
 * stores status and body, and marks itself answered; then, posted to the main looper, it hands
 * them to the TidalReply.
 */
package com.galsaza.action.tidal;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One request to the TIDAL web API, run on a worker thread; its answer goes to a TidalReply on
 * the main thread.
 */
final class TidalCall implements Runnable {
	/**
	 * A cached pool starts threads as needed, so concurrent calls do not wait on one another.
	 */
	private static final ExecutorService workers = Executors.newCachedThreadPool();
	private final String method;
	private final String url;
	private final String form;
	private final TidalReply reply;
	private int status = 0;
	private String body = "";
	private boolean answered = false;

	private TidalCall(String method, String url, String form, TidalReply reply) {
		this.method = method;
		this.url = url;
		this.form = form;
		this.reply = reply;
	}

	static void send(String method, String url, String form, TidalReply reply) {
		workers.execute(new TidalCall(method, url, form, reply));
	}

	@Override
	public void run() {
		if (answered) {
			reply.onReply(status, body);
			return;
		}
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Connecting and reading each give up after 15 seconds, which lands in the catch.
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			connection.setRequestMethod(method);
			// A non-null form makes the call carry a URL-encoded UTF-8 body; a null form sends
			// none.
			if (form != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(form.getBytes("UTF-8"));
				out.close();
			}
			status = connection.getResponseCode();
			// Statuses of 400 and above read the error stream, which may be null, since
			// getInputStream throws for them.
			InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; in != null && (n = in.read(buffer)) > 0; ) {
				bytes.write(buffer, 0, n);
			}
			body = bytes.toString("UTF-8");
		} catch (Exception e) {
			// Any failure, a timeout or a bad URL included, reports status 0; body stays ""
			// because it is assigned only after a full read.
			status = 0;
		}
		answered = true;
		new Handler(Looper.getMainLooper()).post(this);
	}
}
