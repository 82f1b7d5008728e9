/*
 * Handles a click on a whole MusicListAdapter row.
 */
package com.galsaza.localmusic;

import android.view.View;

import com.galsaza.view.pagesmsccontent.mymusic.detail.LocalMusicFragment;

final class MusicListItemClickListener implements View.OnClickListener {
   final MusicListAdapter adapter;
   final int position;

   MusicListItemClickListener(MusicListAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View v) {
      // The static selected tab is reset on every click, whether or not a callback is set, before
      // the callback runs.
      LocalMusicFragment.selectedTab = -1;
      if(this.adapter.itemClickListener != null) {
         this.adapter.itemClickListener.onItemClick(this.position, this.adapter.items);
      }

   }
}
