/*
 * Turns one TidalCall answer into MediaItems and a total for the SearchCallback, echoing back its
 * key. A non-200 status, or any parse failure, gives onError instead.
 */
package com.galsaza.action.tidal;

import com.galsaza.model.tidal.MediaItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a TIDAL list answer ({"items": [...], "totalNumberOfItems": n}, a search answer with one
 * such list per type, or a plain array) into MediaItems for a SearchCallback. Favourites wrap each
 * entry as {"item": {...}}.
 */
final class ListReply implements TidalReply {
	private final String key;
	private final String type;
	private final SearchCallback callback;

	ListReply(String key, String type, SearchCallback callback) {
		this.key = key;
		this.type = type;
		this.callback = callback;
	}

	@Override
	public void onReply(int status, String body) {
		if (callback == null) {
			return;
		}
		List<MediaItem> items = new ArrayList<MediaItem>();
		int total;
		try {
			if (status != 200) {
				callback.onError();
				return;
			}
			Object array;
			JSONObject list = null;
			// A body that starts with '[' is a bare array with no total, so list stays null and
			// the item count becomes the total.
			if (body.trim().startsWith("[")) {
				array = new JSONArray(body);
			} else {
				list = new JSONObject(body);
				// For a search, type names the per-type section; for example, type "albums"
				// selects the object under "albums". When that section is absent, or type is null,
				// the top-level object is read.
				if (type != null && list.optJSONObject(type) != null) {
					list = list.getJSONObject(type);
				}
				array = list;
			}
			items = MediaItem.listFromJson(array);
			// Example: a page of 50 items from {"items": [...], "totalNumberOfItems": 230} reports
			// 230; without that field it reports 50.
			total = list == null ? items.size() : list.optInt("totalNumberOfItems", items.size());
		} catch (Exception e) {
			callback.onError();
			return;
		}
		callback.onResult(key, total, items);
	}
}
