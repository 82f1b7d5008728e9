/*
 * Scroll helper for LocalMusicFragment's tab list. Every scroll-state change marks the adapter
 * busy, whatever state value is passed, and each row ListScrollListener reports gets its artwork
 * through the fragment's thumbLoader. Both steps are skipped while getAdapter returns null.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import android.widget.AbsListView;
import android.widget.ImageView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.ListScrollListener;
import com.galsaza.localmusic.MusicListAdapter;
import com.galsaza.model.MusicTrack2;
import com.galsaza.view.pagesmsccontent.ListItemViews;

final class TabScrollListener extends ListScrollListener {
	@Override
	public void onScrollState(int paramInt){
		MusicListAdapter localMusicListAdapter = owner.getAdapter();
        if (localMusicListAdapter != null)
        	localMusicListAdapter.setBusy(true);
	}
    
	 @Override
	 public void onScrollItem(AbsListView absListView, int position){
		 MusicListAdapter localMusicListAdapter = owner.getAdapter();
		 ImageView localImageView1;
         if (localMusicListAdapter != null){
	            // A row whose icon view is not found is skipped. The same position is used both to
	            // find the view and to read the adapter item, so both must refer to the same row.
	            localImageView1 = ListItemViews.findItemImage(owner.listView, position, R.id.vicon);
	             if (localImageView1 != null){
		            MusicTrack2 item = (MusicTrack2) localMusicListAdapter.getItem(position);
		            owner.thumbLoader.loadImage(item, localImageView1, localMusicListAdapter.getImageOptions(), null);
	            }	
         }
	 }

	@Override
	public void onFirstVisibleChanged(int paramInt) {
		
	}
	
	TabScrollListener(LocalMusicFragment localMusicFragment) {
		owner=localMusicFragment;
	}
	
	final LocalMusicFragment owner;
}
