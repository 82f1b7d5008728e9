/*
 * Turns a resolved stream for one search result into a PlayRequest and passes it to
 * TuneInSearchFragment's showPopupForEdit. It builds a track from the stored item, labels its
 * title, album, artist and source "TuneIn", takes the stream URL from the result and stores its
 * d.a string as metadata. The request keeps the item's real title and the result's image URL.
 * Unlike LinkPlayCallback, it holds its own item instead of reading one from the fragment.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import com.galsaza.action.tunein.ContentLoader;
import com.galsaza.action.tunein.ContentResultCallback;
import com.galsaza.action.tunein.content.MediaItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayRequest;

import org.teleal.cling.support.c.a.e.d;
import org.teleal.cling.support.c.a.e.e;

final class TuneInPlayCallback
  implements ContentResultCallback
{
  final TuneInSearchFragment owner;
  final MediaItem item;

  @Override
  public final void onResult(String paramString, MusicTrack2 paramMusicTrack2)
  {
    MusicTrack2 localMusicTrack2 = ContentLoader.toTrack(item);
    // The chained assignments leave title, album and artist all equal to "TuneIn".
    localMusicTrack2.title = "TuneIn";
    localMusicTrack2.album = localMusicTrack2.title;
    localMusicTrack2.artist = localMusicTrack2.album;
    localMusicTrack2.mediaUrl = paramMusicTrack2.mediaUrl;
    localMusicTrack2.source = "TuneIn";

    String metadata = d.a(localMusicTrack2);
    PlayRequest request = new PlayRequest();
    request.activity = owner.getActivity();
    // The search fragment supplies its contentView here, where the browse path passes rootView.
    request.rootView = owner.contentView;
    request.position = 0L;
    request.artist = "";
    request.title = item.title;
    request.index = 0;
    request.count = 0;
    request.imageUrl = paramMusicTrack2.imageUrl;
    request.tracks = null;
    // The item title and the stream URL both pass through e.a before being stored in encodedTitle
    // and encodedUrl.
    request.encodedTitle = e.a(item.title);
    request.sourceName = "TuneIn";
    request.encodedUrl = e.a(paramMusicTrack2.mediaUrl);
    request.metadata = metadata;
    request.autoPlay = true;
    owner.showPopupForEdit(request);
  }

  TuneInPlayCallback(TuneInSearchFragment paramTuneInSearchFragment, MediaItem paramMediaItem)
  {
    this.owner = paramTuneInSearchFragment;
    this.item = paramMediaItem;
  }
}
