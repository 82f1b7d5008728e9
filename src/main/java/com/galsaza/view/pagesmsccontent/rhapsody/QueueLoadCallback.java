/*
 * Decides how to put one track next in play once the current queue has loaded. It copies the
 * loaded entries into the owner's queueTracks and looks for an entry matching the track, then
 * either appends the track, ending in NextToPlayAppendCallback, or plays the matched position,
 * continuing in AppendRetryCallback and AppendRetryResultCallback. Load errors are posted to the
 * owner's handler as AppendFailedRunnable.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import java.util.Iterator;

import com.galsaza.model.MusicTrack2;
import com.galsaza.model.rhapsody.StationConverter;
import com.galsaza.service.QueueCallback;
import com.galsaza.service.PlaybackService;
import org.teleal.cling.support.c.a.a.a.c;
import org.teleal.cling.support.c.a.a.d.a_2;

final class QueueLoadCallback implements QueueCallback {

  final RhapsodyFragment owner;

  final MusicTrack2 queueItem;

  final StationConverter item;

  QueueLoadCallback(
      RhapsodyFragment rhapsodyfragment, MusicTrack2 musictrack2, StationConverter stationconverter
      ) {
    owner = rhapsodyfragment;
    queueItem = musictrack2;
    item = stationconverter;
  }

  @Override
  public final void onError(Throwable throwable) {
    owner.handler.post(new AppendFailedRunnable(this));
  }

  @Override
  public final void onQueueLoaded(c c1) {
    // The owner's list is reused, so old entries are cleared before the loaded ones are copied in,
    // in order.
    if (owner.queueTracks != null) {
      owner.queueTracks.clear();
    }
    for (int j = 0; j < c1.a.size(); j++) {
      MusicTrack2 musictrack2 = c1.a.get(j);
      owner.queueTracks.add(musictrack2);
    }

    // A missing list does nothing more: no append, no play and no hidden loading indicator.
    if (owner.queueTracks != null) {
      Iterator iterator = owner.queueTracks.iterator();
      // 1-based position of the matching track in the current queue
      int i = 1;
      boolean flag = false;
      do {
        if (!iterator.hasNext()) {
          break;
        }
        MusicTrack2 musictrack21 = (MusicTrack2) iterator.next();
        // A match needs the same trackId (compared with ==), an equal artist name and an equal
        // title or album; for example, the same id and artist with a different title but the same
        // album still match.
        if (musictrack21.trackId == queueItem.trackId
            && musictrack21.artistName.equals(queueItem.artistName)
            && (musictrack21.title.equals(queueItem.title)
                || musictrack21.album.equals(queueItem.album))) {
          flag = true;
          break;
        }
        i++;
      } while (true);
      if (!flag) {
        a_2 request = new a_2();
        request.b = "CurrentQueue";
        request.c = "Rhapsody";
        request.d = "";
        request.j = false;
        request.f = "2";
        PlaybackService.appendToQueue(request, queueItem, new NextToPlayAppendCallback(
            this));
      } else {
        // If the third entry matched, i is 3 and both position arguments are 3.
        PlaybackService.playQueueItem(i, i, new AppendRetryCallback(this));
      }
    }
  }
}
