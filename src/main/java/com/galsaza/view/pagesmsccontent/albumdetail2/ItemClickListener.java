/*
 * Handles a tap on an item in AddFragment's list according to the owner's current tab. Tabs 0 and
 * 1 can play one converted track and tabs 0 and 2 can open an album page. Tab 3 first requests
 * song detail and leaves opening the page to TrackLoadCallback. On tab 0, the item's runtime type
 * chooses between playing it, opening AlbumInfoFragment and opening AlbumDetailFragment.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import com.galsaza.OPURES.R;
import com.galsaza.action.qingting.DeviceManager;
import com.galsaza.action.qingting.PlaybackController;
import com.galsaza.adapter2.HeartRadioAdapter;
import com.galsaza.adapter2.HeartRadioSelectListener;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.qingting.album.AlbumConverter;
import com.galsaza.model.qingting.album.AlbumInfo;
import com.galsaza.model.qingting.album.AlbumItem;
import com.galsaza.model.qingting.album.FolderItem;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import java.util.Arrays;
import java.util.List;

final class ItemClickListener implements HeartRadioSelectListener {

   final AddFragment owner;

   ItemClickListener(AddFragment fragment) {
      owner = fragment;
   }

   @Override
   public final void onItemSelected(int position, List<AlbumItem> items) {
      // Nothing happens while the owner has no list adapter, even though items arrives as an
      // argument.
      HeartRadioAdapter adapter = owner.getListAdapter();
      if (null == adapter) {
         return;
      }
      AlbumItem item = items.get(position);
      if (owner.currentTab == 0) {
         // The type checks run in this order, so an item matching more than one type takes the
         // first branch, and an item matching none does nothing.
         if (item instanceof AlbumConverter) {
            // clearPendingLoad runs on the owner before each playback request.
            AddFragment.clearPendingLoad(owner);
            MusicTrack2 track = AlbumConverter.toMusicTrack((AlbumConverter) item);
            org.teleal.cling.support.c.a.a.d.a_2 request = new org.teleal.cling.support.c.a.a.d.a_2();
            request.b = "Qingtingfm";
            request.c = "Qingtingfm";
            request.d = "";
            request.j = true;
            // The queue holds only this one track and starts at position 0.
            PlaybackService.play(request, Arrays.asList(new MusicTrack2[] { track }), 0);
         } else if (item instanceof FolderItem) {
            AlbumInfoFragment fragment = new AlbumInfoFragment();
            fragment.setAlbumInfo(item);
            FragmentNavigator.pushFragment(owner.getActivity(), R.id.vfrag, fragment, true);
            owner.getActivity();
         } else if (item instanceof AlbumInfo) {
            AlbumDetailFragment fragment = new AlbumDetailFragment();
            fragment.setAlbumInfo(item);
            FragmentNavigator.pushFragment(owner.getActivity(), R.id.vfrag, fragment, true);
            owner.getActivity();
         }
      } else if (owner.currentTab == 1) {
         AddFragment.clearPendingLoad(owner);
         // On tab 1 the cast is unchecked, so every item there must be an AlbumConverter.
         MusicTrack2 track = AlbumConverter.toMusicTrack((AlbumConverter) item);
         org.teleal.cling.support.c.a.a.d.a_2 request = new org.teleal.cling.support.c.a.a.d.a_2();
         request.b = "Qingtingfm";
         request.c = "Qingtingfm";
         request.d = "";
         request.j = true;
         PlaybackService.play(request, Arrays.asList(new MusicTrack2[] { track }), 0);
      } else if (owner.currentTab == 2) {
         AlbumInfoFragment fragment = new AlbumInfoFragment();
         fragment.setAlbumInfo(item);
         FragmentNavigator.pushFragment(owner.getActivity(), R.id.vfrag, fragment, true);
         owner.getActivity();
      } else if (owner.currentTab == 3) {
         long id = item.id;
         DeviceManager.getInstance();
         // The song detail arrives later through TrackLoadCallback, which keeps this listener and
         // the item; a tab value outside 0 to 3 does nothing.
         PlaybackController.loadSongDetail(id, DeviceManager.getSession().token, new TrackLoadCallback(this, item));
      }
   }
}
