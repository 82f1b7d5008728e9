/*
 * Runs on the fragment's handler after folders are loaded. It ends the pull-to-refresh load state
 * and puts the fragment's folders into the adapter in the current tab's mode. It then shows the
 * empty hint only when folders is null or empty.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import com.galsaza.localmusic.MusicListAdapter;

final class LoadMoreDoneRunnable2 implements Runnable
{
   final LocalMusicFragment fragment;

   LoadMoreDoneRunnable2(LocalMusicFragment owner)
   {
      fragment = owner;
   }

   @Override
   public final void run()
   {
      MusicListAdapter localMusicListAdapter = fragment.getAdapter();
      // Nothing is updated if the list view has no adapter yet.
      if (localMusicListAdapter != null)
      {
         fragment.refreshLayout.loadmoreCompleted();
         localMusicListAdapter.setLoading(false);
         localMusicListAdapter.setMode(fragment.currentTab);
         localMusicListAdapter.setItems(fragment.folders);
         localMusicListAdapter.notifyDataSetChanged();
         if (fragment.folders != null && fragment.folders.size() > 0)
            LocalMusicFragment.hideEmptyHint(fragment);
         else
            LocalMusicFragment.showEmptyHint(fragment);
      }
   }
}
