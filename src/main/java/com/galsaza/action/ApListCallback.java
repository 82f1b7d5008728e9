/*
 * Turns a JSON reply into a track list by handing the "data" array to ResultParser.parseSongs and
 * the result to onResult. A transport failure, or any exception in that path, ends in onError.
 */
package com.galsaza.action;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.MusicTrack2;

final class ApListCallback extends HttpCallback {
	final ListResultListener listener;
	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);

		try {
			JSONObject obj = new JSONObject(content);
			if (listener != null) {
				// Parsing happens only when a listener is set. A "data" value that is not an array
				// fails the cast and lands in the catch.
				List<MusicTrack2> results = ResultParser.parseSongs((JSONArray) obj.get("data"));
				listener.onResult(results);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Calls the base handler directly and then onError once, which is the same as what
			// this class's onFailure does.
			super.onFailure(e);
			
			if (listener != null) {
				listener.onError();
			}
		}
	}

	ApListCallback(ListResultListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onFailure(Throwable error) {
		super.onFailure(error);
		if (listener != null) {
			listener.onError();
		}
	}
}
