/*
 * Takes the Tune reply for the MediaItem that ContentLoader.load was given. It builds that item's
 * track through ContentLoader.toTrack and adds the stream address as mediaUrl, then hands the raw
 * reply and the track to the ContentResultCallback.
 */
package com.galsaza.action.tunein;

import com.galsaza.action.tunein.content.MediaItem;
import com.galsaza.http.HttpCallback;
import com.galsaza.model.MusicTrack2;

import org.json.JSONObject;

/**
 * Reply of a station's Tune address: {"body":[{"url":stream,...},...]}; the first stream becomes
 * the mediaUrl of the station's track. A station without a stream is not answered.
 */
final class StreamCallback extends HttpCallback
{
  final MediaItem item;
  final ContentResultCallback callback;

  StreamCallback(MediaItem item, ContentResultCallback callback)
  {
    this.item = item;
    this.callback = callback;
  }

  @Override
  public void onSuccess(String content)
  {
    String stream;
    try
    {
      // Only the first body entry is used. An empty body, an entry that isn't an object or a
      // missing url throws and goes to onFailure, and the callback is then never called.
      stream = new JSONObject(content).getJSONArray("body").getJSONObject(0).getString("url");
    }
    catch (Exception e)
    {
      onFailure(e);
      return;
    }
    MusicTrack2 track = ContentLoader.toTrack(item);
    track.mediaUrl = stream;
    callback.onResult(content, track);
  }
}
