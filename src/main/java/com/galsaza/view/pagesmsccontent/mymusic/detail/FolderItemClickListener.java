/*
 * Handles a tap on a row in the local music list, choosing the action from the owning fragment's
 * currentTab. On tab 0 it starts local playback of the given list from the tapped index and
 * expands the bottom play panel. On tabs 1 and 2 it pushes a detail fragment into R.id.vfrag,
 * keyed by the row's artist or album name. On tab 3 it opens a folder view for the tapped item.
 * Any other tab value does nothing.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import com.galsaza.OPURES.R;
import com.galsaza.localmusic.MusicListClickCallback;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.device.DeviceInfo;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.List;

final class FolderItemClickListener
   implements MusicListClickCallback
{
   final LocalMusicFragment fragment;

   @Override
   public final void onItemClick(int i, List<MusicTrack2> list)
   {
      if (fragment.currentTab == 0)
      {
         org.teleal.cling.support.c.a.a.d.a_2 playInfo = new org.teleal.cling.support.c.a.a.d.a_2();
         playInfo.b = org.teleal.cling.support.c.a.e.a_2.b;
         playInfo.c = org.teleal.cling.support.c.a.e.a_2.b;
         playInfo.d = "";
         playInfo.j = false;
         // The whole list and the tapped index i are passed, not just the tapped track.
         PlaybackService.playLocalList(playInfo, list, i);
         BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) fragment.getActivity(), true);
      }
      else if (fragment.currentTab == 1)
      {
         ArtistDetailFragment localArtistDetailFragment = new ArtistDetailFragment();
         localArtistDetailFragment.setKeyword(list.get(i).artistName);
         FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, localArtistDetailFragment, true);
      }
      else if (fragment.currentTab == 2)
      {
         ArtistDetailsFragment localArtistDetailsFragment = new ArtistDetailsFragment();
         // Tab 2 rows pass their albumName as the name given to ArtistDetailsFragment.
         localArtistDetailsFragment.setArtistName(list.get(i).albumName);
         FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, localArtistDetailsFragment, true);
      }
      else if (fragment.currentTab == 3)
      {
         // The shared static selectedTab is reset to 0 before the folder view opens.
         LocalMusicFragment.selectedTab = 0;
         MusicTrack2 localMusicTrack2 = list.get(i);
         LocalMusicFragment2 localLocalMusicFragment2 = new LocalMusicFragment2();
         // The row is cast to DeviceInfo, so tab 3 lists must hold DeviceInfo items.
         // findModesByTitle gathers the mode of every stored folder entry with this title, so one
         // shown folder can yield several modes.
         localLocalMusicFragment2.setMediaItem(localMusicTrack2, LocalMusicFragment.findModesByTitle(fragment, ((DeviceInfo) localMusicTrack2).title));
         // The push is skipped when the fragment is no longer attached to an activity.
         if (fragment.getActivity() != null)
            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, localLocalMusicFragment2, true);
      }
   }

   FolderItemClickListener(LocalMusicFragment owner)
   {
      fragment = owner;
   }
}
