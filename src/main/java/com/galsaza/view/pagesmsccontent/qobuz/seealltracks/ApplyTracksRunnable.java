/*
 * Decides, once the favourite tracks list has arrived, whether the track at the fragment's
 * selectedIndex is one of them, then ends the loading display and opens the options menu. The
 * answer goes into isFavorite, which the menu reads to label and route the favourite toggle.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seealltracks;

import com.galsaza.app.WAApplication;
import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.model.qobuz.search.QobuzTrackEntry;

import java.util.List;

final class ApplyTracksRunnable
implements Runnable
{

 final List items;
 private final TracksLoadCallback callback;

 ApplyTracksRunnable(TracksLoadCallback callback, List list)
 {
     super();
     this.callback = callback;
     items = list;
 }
 
 @Override
 public final void run()
 {
     boolean flg = false;
     // Example: if the favourites list holds three entries and the second has the same trackId as
     // the selected track, the loop stops at j = 1 and flg becomes true; an empty or null list, or
     // an empty tracks list, leaves it false.
     if (items != null && items.size() > 0) {
         List<MediaItem> tracks = callback.fragment.tracks;
         if (tracks != null && tracks.size() > 0)
         {
             MediaItem item = tracks.get(callback.fragment.selectedIndex);
             if (item instanceof QobuzTrackEntry) {
                 QobuzTrackEntry entry = (QobuzTrackEntry)item;
                 for (int j = 0, k=items.size(); j < k; j++) {
                     MediaItem item1 = (MediaItem)items.get(j);
                     if (item1 instanceof QobuzTrackEntry) {
                         QobuzTrackEntry qobuzTrackEntry = (QobuzTrackEntry)item1;
                         if (entry.trackId.equals(qobuzTrackEntry.trackId)) {
                             flg =  true;
                             break;
                         }
                     }
                 }
             }
         }
     }
     if (flg) {
         callback.fragment.isFavorite = true;
     } else {
         callback.fragment.isFavorite = false;
     }
     WAApplication.instance.showLoading(callback.fragment.getActivity(), false, null);
     callback.fragment.showOptionsMenu(callback.fragment.rootView);
 }
}
