/*
 * Builds a list of at most two section rows: a favourites row and a recent-songs row. Each row
 * holds a label and a two-column grid. On every bind, getView creates a fresh child adapter for
 * that row's grid, fills it from the matching list, and copies this adapter's moreListener and
 * clickListener into it. getCount and getView apply the same emptiness test to both lists, so row
 * positions always map onto the sections in the same way.
 */
package com.galsaza.iheart;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.iheart.station.FavoriteItem;
import com.galsaza.model.iheart.item.RadioItem;
import com.galsaza.view.ExpendGridView;

import java.util.List;

public final class MyStationsAdapter extends PlaybackAwareAdapter {
   private Context context = null;
   private Fragment fragment = null;
   /**
    * Both lists stay null until their setters run; null and empty are treated alike everywhere
    * below.
    */
   private List<RadioItem> recentSongs = null;
   private List<FavoriteItem> stations = null;

   public MyStationsAdapter(Context con, Fragment frag) {
      this.context = con;
      this.fragment = frag;
   }

   public final void setStations(List<FavoriteItem> stations) {
      this.stations = stations;
      this.notifyDataSetChanged();
   }

   /**
    * Unlike setStations, this does not call notifyDataSetChanged, so the new songs appear on the
    * next redraw or the next setStations call.
    */
   public final void setRecentSongs(List<RadioItem> recentSongs) {
      this.recentSongs = recentSongs;
   }

   // One row per non-empty section: favorites and recent.
   @Override
   public final int getCount() {
      boolean blnHasStations;
      if(this.stations != null && this.stations.size() != 0) {
         blnHasStations = true;
      } else {
         blnHasStations = false;
      }

      boolean blnHasRecent;
      if(this.recentSongs != null && this.recentSongs.size() != 0) {
         blnHasRecent = true;
      } else {
         blnHasRecent = false;
      }

      // Example: three stations and no recent songs gives 1 row; no stations and four recent songs
      // gives 1 row; both non-empty gives 2; both null gives 0.
      int rowsN = 0;
      if(blnHasStations || blnHasRecent) {
         rowsN = 1;
         if(blnHasStations && blnHasRecent) {
            rowsN = 2;
         }
      }

      return rowsN;
   }

   @Override
   public final Object getItem(int position) {
      // Rows have no backing object; getView picks the section from the position alone.
      return null;
   }

   @Override
   public final long getItemId(int position) {
      return 0L;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      MyStationsHolder holder;
      if(convertView == null) {
         holder = new MyStationsHolder();
         // Inflating with a null parent means the root's layout params from XML are not applied by
         // the inflater.
         convertView = LayoutInflater.from(this.context).inflate(R.layout.iheartradio_mystations_item, (ViewGroup)null);
         holder.label = (TextView)convertView.findViewById(R.id.label);
         holder.grid = (ExpendGridView)convertView.findViewById(R.id.vgrid);
         convertView.setTag(holder);
      } else {
         holder = (MyStationsHolder)convertView.getTag();
      }

      // Same test as getCount, repeated here so that position 0 lands on the same section that
      // getCount counted.
      boolean blnHasStations;
      if(this.stations != null && this.stations.size() != 0) {
         blnHasStations = true;
      } else {
         blnHasStations = false;
      }

      boolean blnHasRecent;
      if(this.recentSongs != null && this.recentSongs.size() != 0) {
         blnHasRecent = true;
      } else {
         blnHasRecent = false;
      }

      // Grid spacing and column count are reset on every bind because the holder may come from a
      // recycled row.
      holder.grid.setPadding(WAApplication.instance.getResources().getDimensionPixelOffset(R.dimen.px20), 0, WAApplication.instance.getResources().getDimensionPixelOffset(R.dimen.px20), 0);
      holder.grid.setVerticalSpacing(0);
      holder.grid.setHorizontalSpacing(WAApplication.instance.getResources().getDimensionPixelOffset(R.dimen.px20));
      holder.grid.setNumColumns(2);
      // Position 0 is favourites when any exist, otherwise recent; with both lists empty getCount
      // is 0 and this branch is not reached.
      if(position == 0) {
         if(blnHasStations) {
            holder.label.setText(WAApplication.instance.getResources().getString(R.string.iheart_radio_favorite));
            // A new adapter is built on every bind, and the listeners are copied before the data
            // is set, so grid cells see whatever listeners this adapter holds at bind time.
            FavoriteAdapter adapter0 = new FavoriteAdapter(this.fragment);
            adapter0.moreListener = this.moreListener;
            adapter0.clickListener = this.clickListener;
            adapter0.setFavorites(this.stations);
            holder.grid.setAdapter(adapter0);
         } else if(blnHasRecent) {
            holder.label.setText(WAApplication.instance.getResources().getString(R.string.iheart_radio_recent));
            RadioListAdapter adapter1 = new RadioListAdapter(this.fragment);
            adapter1.moreListener = this.moreListener;
            adapter1.clickListener = this.clickListener;
            adapter1.setItems(this.recentSongs);
            holder.grid.setAdapter(adapter1);
         }
      } else if(position == 1) {
         // Position 1 exists only when both lists are non-empty, so it is always the recent row.
         holder.label.setText(WAApplication.instance.getResources().getString(R.string.iheart_radio_recent));
         RadioListAdapter adapter2 = new RadioListAdapter(this.fragment);
         adapter2.moreListener = this.moreListener;
         adapter2.clickListener = this.clickListener;
         adapter2.setItems(this.recentSongs);
         holder.grid.setAdapter(adapter2);
      }

      return convertView;
   }
}
