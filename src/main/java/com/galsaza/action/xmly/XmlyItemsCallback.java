/*
 * Parses the items array of a catalogue reply with read, producing one XmlyItem per object in
 * reply order. It then hands the list to whichever receiver XmlyApi passed in. A network failure
 * and a parse failure both end in onFailure, so a receiver gets exactly one answer per request.
 */
package com.galsaza.action.xmly;

import com.galsaza.http.HttpCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a reply of the Ximalaya catalogue, {"items":[{...},...]}, into XmlyItems and hands them to
 * the request's callback or listener.
 */
final class XmlyItemsCallback extends HttpCallback
{
	/**
	 * Checked first; the listener is used only when callback is null.
	 */
	final XmlyCallback callback;
	final XmlyLoadListener listener;

	XmlyItemsCallback(XmlyCallback callback, XmlyLoadListener listener)
	{
		this.callback = callback;
		this.listener = listener;
	}

	@Override
	public void onSuccess(String content)
	{
		List<XmlyItem> items = new ArrayList<XmlyItem>();
		try
		{
			JSONArray array = new JSONObject(content).getJSONArray("items");
			for (int i = 0; i < array.length(); i++)
			{
				items.add(read(array.getJSONObject(i)));
			}
		}
		catch (Exception e)
		{
			// A parse error takes the same path as a failed request, with no partial list.
			onFailure(e);
			return;
		}
		if (callback != null)
			callback.onSuccess(items);
		else
			listener.onLoadSuccess(items);
	}

	static XmlyItem read(JSONObject o)
	{
		XmlyItem item = new XmlyItem();
		item.id = o.optLong("id");
		item.title = o.optString("title", "");
		item.name = item.title;
		item.coverUrl = o.optString("cover_url", "");
		item.imageUrl = item.coverUrl;
		// An absent play_url leaves null, so entries without it keep playUrl null; a present key
		// gives its text.
		item.playUrl = o.has("play_url") ? o.optString("play_url") : null;
		item.nickname = o.optString("nickname", "");
		// author and artist both copy nickname.
		item.author = item.nickname;
		item.artist = item.nickname;
		item.duration = o.optLong("duration");
		item.playCount = o.optInt("plays_count");
		item.updateTime = o.optString("updated_at", "");
		// A missing updated_time gives 0.
		item.date = o.optLong("updated_time");
		return item;
	}

	@Override
	public void onFailure(Throwable error)
	{
		if (callback != null)
			callback.onFailure(error);
		else
			listener.onLoadError(error);
	}
}
