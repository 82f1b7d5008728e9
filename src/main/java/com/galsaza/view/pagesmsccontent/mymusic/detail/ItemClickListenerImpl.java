/*
 * Passes the adapter's play callback straight to LocalMusicFragment.onItemClicked, which opens the
 * row's option menu rather than starting playback.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import com.galsaza.localmusic.MusicListPlayCallback;
import com.galsaza.model.MusicTrack2;

import java.util.List;

final class ItemClickListenerImpl implements MusicListPlayCallback
{
   final LocalMusicFragment fragment;

   ItemClickListenerImpl(LocalMusicFragment owner)
   {
      fragment = owner;
   }

   @Override
   public final void onItemPlay(int i, List<MusicTrack2> list)
   {
      fragment.onItemClicked(i, list);
   }
}
