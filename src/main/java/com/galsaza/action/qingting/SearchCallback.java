/*
 * Parses a search page into AlbumItem subtypes; read picks the class from each entry's type, then
 * fills the fields they all share. The whole page reaches the LoadListener at once. A bad reply or
 * a failed request goes to onFailure instead.
 */
package com.galsaza.action.qingting;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.qingting.album.AlbumConverter;
import com.galsaza.model.qingting.album.AlbumItem;
import com.galsaza.model.qingting.album.FolderItem;
import com.galsaza.model.radio.album.AlbumInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of a search page: {"errorno":0,"total":N,"data":[entry,...]}, an entry being
 * {"id","type","title","description","cover"}: a live channel ("channel_live", with its stream
 * "url") is read as an AlbumConverter, an album ("channel_ondemand") as a FolderItem, a program
 * ("program_ondemand", with its album's "channel_id") as an AlbumInfo.
 */
final class SearchCallback extends HttpCallback {
	final LoadListener listener;

	SearchCallback(LoadListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess(String content) {
		List<AlbumItem> items = new ArrayList<AlbumItem>();
		try {
			JSONObject reply = new JSONObject(content);
			// A missing errorno counts as -1 and fails the page.
			if (reply.optInt("errorno", -1) != 0) {
				listener.onFailure();
				return;
			}
			JSONArray data = reply.getJSONArray("data");
			for (int i = 0; i < data.length(); i++) {
				// One malformed entry fails the whole page.
				items.add(read(data.getJSONObject(i)));
			}
		} catch (Exception e) {
			listener.onFailure();
			return;
		}
		// Outside the try, so an exception from the listener is not turned into onFailure.
		listener.onSuccess(items);
	}

	static AlbumItem read(JSONObject entry) {
		// optString gives an empty string for a missing type, which falls to the FolderItem case.
		String type = entry.optString("type");
		AlbumItem item;
		if (type.equals("channel_live")) {
			AlbumConverter live = new AlbumConverter();
			live.playUrl = entry.optString("url", "");
			item = live;
		} else if (type.equals("program_ondemand")) {
			AlbumInfo program = new AlbumInfo();
			program.albumId = entry.optLong("channel_id");
			program.artistName = entry.optString("description", "");
			item = program;
		} else {
			// Every type other than the two above becomes a FolderItem, channel_ondemand included.
			item = new FolderItem();
		}
		item.id = entry.optLong("id");
		item.title = entry.optString("title", "");
		item.name = item.title;
		item.subtitle = entry.optString("description", "");
		item.coverUrl = entry.optString("cover", "");
		item.imageUrl = item.coverUrl;
		// One cover address serves as both thumbnail sizes, as the image address and as the cover.
		item.thumbnails.put("small_thumb", item.coverUrl);
		item.thumbnails.put("large_thumb", item.coverUrl);
		return item;
	}

	@Override
	public void onFailure(Throwable error) {
		listener.onFailure();
	}
}
