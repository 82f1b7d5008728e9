/*
 * Sends TuneIn directory requests through HttpClient after TuneInConfig.route has set their host,
 * and pairs each with the callback for its reply. OutlineCallback turns a list into a MediaItem
 * tree. StreamCallback turns a station's Tune reply into a playable track, building it with
 * toTrack and adding the stream address.
 */
package com.galsaza.action.tunein;

import com.galsaza.action.tunein.content.MediaItem;
import com.galsaza.action.tunein.content.TuneInConfig;
import com.galsaza.http.HttpClient;
import com.galsaza.model.MusicTrack2;

/**
 * Reads TuneIn's directory (its OPML lists as JSON, render=json): a list of categories, stations
 * or search results at an address, and a station's stream (the station's Tune address). The
 * addresses go to the host of the setting tunein.host when it is set (TuneInConfig.route).
 */
public final class ContentLoader
{
  private ContentLoader()
  {
  }

  /** The list at url; the listener gets it as one item whose children are the entries. */
  public static void load(String url, ContentLoadListener listener)
  {
    HttpClient.get(TuneInConfig.route(url), new OutlineCallback(listener));
  }

  /** The stream of an audio item (its url is the station's Tune address). */
  public static void load(MediaItem item, ContentResultCallback callback)
  {
    // The item's url is the address asked for; the item itself goes to StreamCallback so that its
    // fields end up on the track.
    HttpClient.get(TuneInConfig.route(item.url), new StreamCallback(item, callback));
  }

  /** The item as a track: the station's guide id, name (as title and album), cover and address. */
  public static MusicTrack2 toTrack(MediaItem item)
  {
    // The stream is not set here: url stays the Tune address, and StreamCallback fills mediaUrl
    // once the stream is known. The image goes to all three picture fields and the title to both
    // title and album, so a view reading any one of them shows it.
    MusicTrack2 track = new MusicTrack2();
    track.id = item.guideId;
    track.title = item.title;
    track.album = item.title;
    track.coverUrl = item.image;
    track.albumArtUri = item.image;
    track.imageUrl = item.image;
    track.url = item.url;
    return track;
  }
}
