/*
 * Takes the song detail requested for a tab 3 item in ItemClickListener. It opens
 * AlbumDetailFragment in the R.id.vfrag container for the item kept from the click, with the
 * loaded song set as the current song.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import com.galsaza.OPURES.R;
import com.galsaza.action.qingting.DetailListener;
import com.galsaza.model.qingting.SongItem;
import com.galsaza.model.qingting.album.AlbumItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class TrackLoadCallback implements DetailListener {

   final ItemClickListener parent;
   final AlbumItem item;

   TrackLoadCallback(ItemClickListener listener, AlbumItem currentItem) {
      parent = listener;
      item = currentItem;
   }

   @Override
   public final void onLoaded(SongItem track) {
      AlbumDetailFragment fragment = new AlbumDetailFragment();
      fragment.setAlbumInfo(item);
      fragment.setCurrentSong(track);
      FragmentNavigator.pushFragment(parent.owner.getActivity(), R.id.vfrag, fragment, true);
      parent.owner.getActivity();
   }
}
