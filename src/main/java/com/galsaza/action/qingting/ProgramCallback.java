/*
 * Parses a single-program reply into a SongConverter and passes it to the DetailListener. read is
 * shared with ProgramsCallback, which uses it for each list entry.
 */
package com.galsaza.action.qingting;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.radio.SongConverter;

import org.json.JSONObject;

/**
 * Reply of a program: {"errorno":0,"data":program}, a program being
 * {"id","title","description","duration" (seconds),"url" (its stream)}. Nothing reaches the
 * listener when the program can't be had.
 */
final class ProgramCallback extends HttpCallback {
	final DetailListener listener;

	ProgramCallback(DetailListener listener) {
		this.listener = listener;
	}

	static SongConverter read(JSONObject program) {
		SongConverter item = new SongConverter();
		// A missing id becomes 0, so id reads "0"; a missing duration is also 0.
		item.trackId = Long.valueOf(program.optLong("id"));
		item.id = String.valueOf(item.trackId);
		item.title = program.optString("title", "");
		item.subtitle = program.optString("description", "");
		item.duration = program.optLong("duration");
		item.playUrl = program.optString("url", "");
		return item;
	}

	@Override
	public void onSuccess(String content) {
		SongConverter item;
		try {
			JSONObject reply = new JSONObject(content);
			// A missing errorno counts as -1, so only an explicit 0 passes.
			if (reply.optInt("errorno", -1) != 0) {
				return;
			}
			item = read(reply.getJSONObject("data"));
		} catch (Exception e) {
			return;
		}
		// Called outside the try, so an exception thrown by the listener is not swallowed.
		listener.onLoaded(item);
	}
}
