/*
 * Parses one page of an album's programs, reading each entry through ProgramCallback.read. It
 * reports the total and the page's items, or onFailure for a bad reply or a failed request.
 */
package com.galsaza.action.qingting;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.qingting.SongItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of an album's programs page: {"errorno":0,"total":N,"data":[program,...]}.
 */
final class ProgramsCallback extends HttpCallback {
	final LoadTask callback;

	ProgramsCallback(LoadTask callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(String content) {
		List<SongItem> items = new ArrayList<SongItem>();
		int total;
		try {
			JSONObject reply = new JSONObject(content);
			if (reply.optInt("errorno", -1) != 0) {
				callback.onFailure();
				return;
			}
			// A missing total becomes 0, while data stays required.
			total = reply.optInt("total", 0);
			JSONArray data = reply.getJSONArray("data");
			// An entry that is not an object fails the whole page rather than being skipped.
			for (int i = 0; i < data.length(); i++) {
				items.add(ProgramCallback.read(data.getJSONObject(i)));
			}
		} catch (Exception e) {
			callback.onFailure();
			return;
		}
		callback.onSuccess(total, items);
	}

	@Override
	public void onFailure(Throwable error) {
		callback.onFailure();
	}
}
