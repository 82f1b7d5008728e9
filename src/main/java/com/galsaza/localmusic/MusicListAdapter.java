/*
 * Binds MusicTrack2 entries into rows whose text, icon and button depend on an integer mode, much
 * like the folder adapter but with no letter headers or round icon. Modes 1 and 3 treat items as
 * DeviceInfo. Each bind attaches new listeners that carry the row position: the whole row reports
 * through itemClickListener, and in mode 0 the more button reports through playListener.
 */
package com.galsaza.localmusic;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.device.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public final class MusicListAdapter extends BaseListAdapter {
   private Context context = null;
   List<MusicTrack2> items = new ArrayList<MusicTrack2>();
   MusicListClickCallback itemClickListener;
   private int mode = 0;
   MusicListPlayCallback playListener;

   public MusicListAdapter(Context con) {
      this.context = con;
   }

   public final void setMode(int m) {
      this.mode = m;
   }

   public final void setItemClickListener(MusicListClickCallback callback) {
      this.itemClickListener = callback;
   }

   public final void setPlayListener(MusicListPlayCallback callback) {
      this.playListener = callback;
   }

   /** setPlayListener and setItemClickListener under the names the artist screen uses. */
   public final void setPlayCallback(MusicListPlayCallback callback) {
      this.setPlayListener(callback);
   }

   public final void setClickCallback(MusicListClickCallback callback) {
      this.setItemClickListener(callback);
   }

   /**
    * Does not notify the list; callers refresh it after replacing the items.
    */
   public final void setItems(List<MusicTrack2> items) {
      this.items = items;
   }

   /**
    * Returns the first index whose upper-cased sort key starts with the given character code, or
    * -1 when none does or the list is empty. Example: keys "cat","Dog" with 'D' (68) return 1.
    */
   public final int findPositionForLetter(int ascii) {
      int result = -1;

      for(int i = 0; i < this.getCount(); ++i) {
         String key = this.items.get(i).getSortKey();
         if(!TextUtils.isEmpty(key) && key.toUpperCase().charAt(0) == ascii) {
            result = i;
            break;
         }
      }

      return result;
   }

   public final List<MusicTrack2> getItems() {
      return this.items;
   }

   @Override
   public final int getCount() {
      int c;
      if(this.items == null) {
         c = 0;
      } else {
         c = this.items.size();
      }

      return c;
   }

   @Override
   public final Object getItem(int position) {
      // Returns the boxed position rather than the track.
      return position;
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      MusicListHolder holder;
      if(convertView == null) {
         holder = new MusicListHolder(this);
         convertView = LayoutInflater.from(this.context).inflate(R.layout.item_local_music_folder_detail, (ViewGroup)null);
         holder.iconView = (ImageView)convertView.findViewById(R.id.vicon);
         holder.titleText = (TextView)convertView.findViewById(R.id.vtitle);
         holder.songsText = (TextView)convertView.findViewById(R.id.vsongs);
         holder.moreButton = (Button)convertView.findViewById(R.id.vmore);
         holder.rootView = convertView;
         convertView.setTag(holder);
      } else {
         holder = (MusicListHolder)convertView.getTag();
      }

      MusicTrack2 o = this.items.get(position);
      // Modes 0 to 2 reset the icon and then request a cover through the inherited imageLoader;
      // mode 3 sets its fixed icon below instead.
      if(this.mode == 0 || this.mode == 1 || this.mode == 2) {
         holder.iconView.setImageResource(this.getIconResource());
         if(this.imageLoader != null) {
            this.imageLoader.loadImage(o, holder.iconView, this.getIconResource(), null);
         }
      }

      DeviceInfo info;
      if(this.mode == 0) {
         holder.titleText.setText(o.title);
         holder.songsText.setText(o.subtitle);
         holder.moreButton.setBackgroundResource(R.drawable.select_icon_search_more);
         holder.moreButton.setEnabled(true);
         holder.moreButton.setOnClickListener(new MusicListPlayClickListener(this, position));
         // A row is highlighted when title, album and subtitle all equal the active device's
         // current album; with no active device the colour is left as the recycled row had it.
         if(WAApplication.instance.activeDevice != null) {
            PlayerStatus status = WAApplication.instance.activeDevice.playerStatus;
            if(status.currentAlbum.title.equals(o.title) && status.currentAlbum.album.equals(o.album) && status.currentAlbum.subtitle.equals(o.subtitle)) {
               holder.titleText.setTextColor(this.context.getResources().getColor(R.color.song_title_fg));
            } else {
               holder.titleText.setTextColor(this.context.getResources().getColor(R.color.white));
            }
         }
      } else if(this.mode == 1) {
         // Mode 1 requires DeviceInfo items; a plain MusicTrack2 throws ClassCastException here.
         info = (DeviceInfo)o;
         holder.titleText.setText(info.subtitle);
         String text = "";
         // Counts of 0 or 1 use txt_one_song, and larger counts txt_many_songs; for example, 3
         // picks the plural format.
         if(o.songCount <= 1) {
            text = String.format(this.context.getResources().getString(R.string.txt_one_song), o.songCount);
         } else {
            text = String.format(this.context.getResources().getString(R.string.txt_many_songs), o.songCount);
         }

         holder.songsText.setText(text);
         holder.titleText.setTextColor(this.context.getResources().getColor(R.color.white));
         holder.moreButton.setBackgroundResource(R.drawable.select_icon_menu_local_more);
         holder.moreButton.setEnabled(false);
      } else if(this.mode == 2) {
         holder.titleText.setText(o.album);
         holder.songsText.setText(o.subtitle);
         holder.titleText.setTextColor(this.context.getResources().getColor(R.color.white));
         holder.moreButton.setBackgroundResource(R.drawable.select_icon_menu_local_more);
         holder.moreButton.setEnabled(false);
      } else if(this.mode == 3) {
         info = (DeviceInfo)o;
         holder.titleText.setText(info.url);
         holder.titleText.setTextColor(this.context.getResources().getColor(R.color.white));
         String text = "";
         if(info.count <= 1) {
            text = String.format(this.context.getResources().getString(R.string.my_music_account_shou), info.count);
         } else {
            text = String.format(this.context.getResources().getString(R.string.my_music_account_shous), info.count);
         }

         holder.songsText.setText(text);
         holder.moreButton.setBackgroundResource(R.drawable.select_icon_menu_local_more);
         holder.moreButton.setEnabled(false);
         // Mode 3 always shows this fixed icon and requests no cover.
         holder.iconView.setImageResource(R.drawable.sourcemanage_mymusic_001);
      }

      // A fresh listener on every bind, so recycled rows report their current position.
      holder.rootView.setOnClickListener(new MusicListItemClickListener(this, position));
      return convertView;
   }
}
