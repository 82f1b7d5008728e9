/*
 * Shows one row per playlist: a title above a two-column grid of that playlist's tracks. Each bind
 * reuses or inflates the row, then builds a new PlaylistTracksAdapter for the grid from the item's
 * tracks. It also forwards this adapter's click and more listeners to the grid adapter.
 */
package com.galsaza.iheart;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.iheart.entity.PlaylistItem;
import com.galsaza.view.ExpendGridView;

import java.util.List;

public final class PlaylistAdapter extends PlaybackAwareAdapter {
   private Fragment fragment;
   private List<PlaylistItem> playlists = null;

   public PlaylistAdapter(Fragment frag) {
      this.fragment = frag;
   }

   public final void setPlaylists(List<PlaylistItem> playlists) {
      this.playlists = playlists;
      this.notifyDataSetChanged();
   }

   @Override
   public final int getCount() {
      int c;
      if(this.playlists == null) {
         c = 0;
      } else {
         c = this.playlists.size();
      }

      return c;
   }

   @Override
   public final Object getItem(int position) {
      // Requires setPlaylists to have supplied a list and the position to be within
      // 0..getCount()-1.
      return this.playlists.get(position);
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      ShelfHolder holder;
      if(convertView == null) {
         // The holder is attached to the row's tag so that recycled rows skip the findViewById
         // lookups.
         holder = new ShelfHolder(this);
         convertView = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_playlist_item, (ViewGroup)null);
         holder.titleView = (TextView)convertView.findViewById(R.id.label);
         holder.gridView = (ExpendGridView)convertView.findViewById(R.id.vgrid);
         convertView.setTag(holder);
      } else {
         holder = (ShelfHolder)convertView.getTag();
      }

      PlaylistItem item = this.playlists.get(position);
      holder.titleView.setText(item.title);
      // The tracks adapter is rebuilt on every bind, so it never keeps state from the playlist
      // that previously used this row.
      PlaylistTracksAdapter adapter = new PlaylistTracksAdapter(this.fragment);
      adapter.setItems(item.tracks);
      holder.gridView.setAdapter(adapter);
      holder.gridView.setNumColumns(2);
      holder.gridView.setPadding(WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px20), 0, WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px20), 0);
      holder.gridView.setVerticalSpacing(0);
      holder.gridView.setHorizontalSpacing(WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px20));
      // The listeners are copied only when set; because the tracks adapter is new, a null here
      // leaves its own defaults in place.
      if(this.clickListener != null) {
         adapter.clickListener = this.clickListener;
      }

      if(this.moreListener != null) {
         adapter.moreListener = this.moreListener;
      }

      return convertView;
   }
}
