/*
 * Turns a JSON reply into one page of tracks. "data" goes through ResultParser.parsePagedSongs and
 * is passed with the "pages" count to onPagedResult. Any failure, whether in the request, the JSON
 * or the listener, ends in onError.
 */
package com.galsaza.action;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.MusicTrack2;

final class PagedListCallback extends HttpCallback {
	final ListResultListener listener;
	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);

		try {
			JSONObject obj = new JSONObject(content);
			// A missing or non-integer "pages" leaves the count at 0 without failing the page.
			int pages = 0;
			try {
				pages = obj.getInt("pages");
			} catch (Exception e) {				
				// 忽略
			}
			if (listener != null) {
				List<MusicTrack2> results = ResultParser.parsePagedSongs((JSONArray) obj.get("data"));
				listener.onPagedResult(results, pages);
			}
		} catch (Exception e) {
			e.printStackTrace();
			super.onFailure(e);
			
			if (listener != null) {
				listener.onError();
			}
		}
	}

	PagedListCallback(ListResultListener listener) {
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
