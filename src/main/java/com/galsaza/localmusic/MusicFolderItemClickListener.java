/*
 * Handles a click on a whole MusicFolderAdapter row.
 */
package com.galsaza.localmusic;

import android.view.View;

import com.galsaza.view.pagesmsccontent.mymusic.callbacks.LocalFolderDetailFragment;

final class MusicFolderItemClickListener implements View.OnClickListener {
   final MusicFolderAdapter adapter;
   final int position;

   MusicFolderItemClickListener(MusicFolderAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View v) {
      // The static tab index is cleared on every click, even when no callback is set, before the
      // callback runs.
      LocalFolderDetailFragment.currentTabIndex = -1;
      if(this.adapter.itemClickListener != null) {
         this.adapter.itemClickListener.onItemClick(this.position, this.adapter.items);
      }

   }
}
