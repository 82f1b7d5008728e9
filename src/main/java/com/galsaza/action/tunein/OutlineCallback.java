/*
 * Reads a TuneIn list reply into a tree of MediaItem: the root takes the head's title, its
 * children are the body's outlines, and nested outlines hang below them. The static read walks the
 * outlines depth first and keeps their order. The listener gets onContentLoaded only once the
 * whole tree is built; a reply that isn't JSON or has no body array gives onLoadFailed, as does a
 * failed request.
 */
package com.galsaza.action.tunein;

import com.galsaza.action.tunein.content.MediaItem;
import com.galsaza.http.HttpCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reply of a TuneIn list: {"head":{..},"body":[outline,...]}, each outline with its type ("link",
 * "audio", none for a section), text, URL, guide_id, image and children; read into one item
 * whose children are the body's outlines.
 */
final class OutlineCallback extends HttpCallback
{
  final ContentLoadListener listener;

  OutlineCallback(ContentLoadListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void onSuccess(String content)
  {
    MediaItem root = new MediaItem();
    try
    {
      JSONObject reply = new JSONObject(content);
      // head is optional; without it the root's title is empty.
      root.title = reply.optJSONObject("head") == null ? "" : reply.optJSONObject("head").optString("title", "");
      read(reply.getJSONArray("body"), root);
    }
    catch (Exception e)
    {
      listener.onLoadFailed();
      return;
    }
    listener.onContentLoaded(root);
  }

  static void read(JSONArray outlines, MediaItem parent)
  {
    for (int i = 0; i < outlines.length(); i++)
    {
      JSONObject o = outlines.optJSONObject(i);
      // An entry that isn't an object is skipped, and the rest of the list is still read.
      if (o == null)
        continue;
      MediaItem item = new MediaItem();
      // type stays null when the key is absent, which marks a section; optString alone would give
      // empty text instead. The adapter's check for "audio" also holds when type is null.
      item.type = o.has("type") ? o.optString("type") : null;
      item.title = o.optString("text", "");
      item.url = o.optString("URL", "");
      item.guideId = o.optString("guide_id", "");
      item.image = o.optString("image", "");
      JSONArray children = o.optJSONArray("children");
      // Children are read into the item before it is added, so the parent always gets it complete;
      // the call goes one level deeper for each level of nesting.
      if (children != null)
        read(children, item);
      parent.children.add(item);
    }
  }

  @Override
  public void onFailure(Throwable error)
  {
    listener.onLoadFailed();
  }
}
