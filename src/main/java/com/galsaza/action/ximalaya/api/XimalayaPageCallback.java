/*
 * Parses a JSON reply into a XimalayaPage for a XimalayaCallback. Each element of the items array
 * is read as an anchor, a track or an album, depending on the kind given at construction. Every
 * entry, whatever its kind, goes into the page's tracks list. Any parse error fails the whole
 * page.
 */
package com.galsaza.action.ximalaya.api;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.ximalaya.data.AnchorItem;
import com.galsaza.model.ximalaya.data.SearchAlbumItem;
import com.galsaza.model.ximalaya.data.TrackItem;
import com.galsaza.model.ximalaya.data.XimalayaPage;
import com.galsaza.model.ximalaya.data.XimalayaTrack;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a reply {"items":[...]} of albums, anchors ("users") or tracks into a XimalayaPage.
 */
public final class XimalayaPageCallback extends HttpCallback
{
	/**
	 * "users" reads anchors and "tracks" reads tracks; any other value, such as "albums", reads
	 * albums.
	 */
	final String kind;
	final XimalayaCallback callback;

	public XimalayaPageCallback(String kind, XimalayaCallback callback)
	{
		this.kind = kind;
		this.callback = callback;
	}

	@Override
	public void onSuccess(String content)
	{
		XimalayaPage page = new XimalayaPage();
		try
		{
			// A missing items key or malformed JSON ends in onFailure without a page.
			JSONArray items = new JSONObject(content).getJSONArray("items");
			for (int i = 0; i < items.length(); i++)
			{
				page.tracks.add(read(items.getJSONObject(i)));
			}
		}
		catch (Exception e)
		{
			callback.onFailure();
			return;
		}
		callback.onSuccess(page);
	}

	XimalayaTrack read(JSONObject o)
	{
		XimalayaTrack entry;
		// A null kind throws here, which onSuccess catches, so every reply then fails.
		if (kind.equals("users"))
		{
			AnchorItem anchor = new AnchorItem();
			anchor.name = o.optString("nickname", "");
			anchor.description = o.optString("intro", "");
			anchor.avatarUrl = o.optString("cover_url", "");
			entry = anchor;
			// An anchor's title is its nickname.
			entry.title = anchor.name;
		}
		else if (kind.equals("tracks"))
		{
			TrackItem track = new TrackItem();
			track.nickname = o.optString("nickname", "");
			track.album = o.optString("album_title", "");
			track.createTime = o.optString("updated_at", "");
			// The duration is multiplied by 1000 and kept as text, e.g. 215 gives "215000"; a
			// missing duration gives "0".
			track.durationText = String.valueOf(o.optLong("duration") * 1000);
			track.playUrl = o.optString("play_url", "");
			entry = track;
			entry.title = o.optString("title", "");
		}
		else
		{
			SearchAlbumItem album = new SearchAlbumItem();
			album.intro = o.optString("intro", "");
			album.nickname = o.optString("nickname", "");
			album.coverUrlSmall = o.optString("cover_url", "");
			// Both cover sizes hold the same address.
			album.coverUrlLarge = album.coverUrlSmall;
			album.trackCount = o.optInt("tracks_count");
			// The count is kept both as an int and as text, e.g. 12 and "12"; a missing count
			// gives 0.
			album.tracksCount = String.valueOf(album.trackCount);
			album.updatedAt = o.optString("updated_at", "");
			entry = album;
			entry.title = o.optString("title", "");
		}
		// A missing id gives "0".
		entry.id = String.valueOf(o.optLong("id"));
		// Set for every kind from the same cover_url field.
		entry.coverUrl = o.optString("cover_url", "");
		return entry;
	}

	@Override
	public void onFailure(Throwable error)
	{
		callback.onFailure();
	}
}
