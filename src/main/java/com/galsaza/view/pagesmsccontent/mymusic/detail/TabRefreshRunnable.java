/*
 * Pushes an already-loaded tab list into the adapter. It hides the loading spinner, shows the
 * empty view only for a null or empty list, and sets the adapter mode. For tabs 0 to 2 it also
 * attaches a SideBarListener and rebuilds sort letters through applySortLetters. Tab 3 items are
 * set unchanged, and the adapter is then notified.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.localmusic.MusicListAdapter;
import com.galsaza.model.MusicTrack2;

import java.util.List;

final class TabRefreshRunnable implements Runnable
{
   final LocalMusicFragment fragment;
   final List<MusicTrack2> list;
   /**
    * Used only as the adapter mode; the branches below read fragment.currentTab at the time run
    * executes.
    */
   final int position;

   TabRefreshRunnable(LocalMusicFragment owner, List<MusicTrack2> items, int mode)
   {
      fragment = owner;
      list = items;
      position = mode;
   }

   @Override
   public final void run()
   {
      int sortBy = 1;
      WAApplication.instance.showLoading(fragment.getActivity(), false, null);
      MusicListAdapter localMusicListAdapter = fragment.getAdapter();
      if (localMusicListAdapter != null)
      {
         if (list != null && list.size() > 0)
            fragment.emptyView.setVisibility(View.GONE);
         else
            fragment.emptyView.setVisibility(View.VISIBLE);
         localMusicListAdapter.setMode(position);
         if (fragment.currentTab != 0 && fragment.currentTab != 1 && fragment.currentTab != 2)
         {
            // Folder items are set as they are, with no sort keys or letters.
            localMusicListAdapter.setItems(list);
         }
         else
         {
            fragment.sideBar.setOnTouchingLetterChangedListener(new SideBarListener(this, localMusicListAdapter));
            // Maps the tab to the field sorted on: tab 0 keeps 1 (title), tab 1 gives 2 (artist),
            // tab 2 gives 3 (album).
            if (fragment.currentTab != 0)
            {
               if (fragment.currentTab == 1)
                  sortBy = 2;
               else if (fragment.currentTab == 2)
                  sortBy = 3;
            }
            localMusicListAdapter.setItems(LocalMusicFragment.applySortLetters(fragment, list, sortBy));
         }
         localMusicListAdapter.notifyDataSetChanged();
      }
   }
}
