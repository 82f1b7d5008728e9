/*
 * Binds a list of MusicTrack2 entries into rows whose layout depends on an integer mode. Modes 1
 * and 3 treat each item as a DeviceInfo. In modes 0 to 2, the first row of each sort-key letter
 * shows a header found through findPositionForLetter. Cover images go through the inherited
 * imageLoader unless iconsSuppressed is set. Each bind attaches new click listeners that capture
 * the row position and report back through itemClickListener or playListener, which the listener
 * classes read from this adapter.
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

import com.views.view.images.roundimage.RoundImageView;
import com.galsaza.OPURES.R;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.device.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public final class MusicFolderAdapter extends BaseListAdapter {
   private Context context = null;
   /**
    * When true, getView shows the mode's plain icon and requests no cover; setItems clears it.
    */
   public boolean iconsSuppressed = false;
   List<MusicTrack2> items = new ArrayList<MusicTrack2>();
   MusicFolderClickCallback itemClickListener;
   /**
    * Mode 0 shows title and subtitle with an active more button, mode 1 artist rows, mode 2 album
    * rows, mode 3 DeviceInfo url with a count; other values bind no text.
    */
   private int mode = 0;
   MusicFolderPlayCallback playListener;

   public MusicFolderAdapter(Context con) {
      this.context = con;
   }

   public final void setMode(int m) {
      this.mode = m;
   }

   /** The tab the list shows: its rows take that tab's layout (see setMode). */
   public final void setCurrentTab(int tab) {
      this.setMode(tab);
   }

   /** While true, rows show the plain icon and load no covers. */
   public final void setIconsSuppressed(boolean suppressed) {
      this.iconsSuppressed = suppressed;
   }

   public final void setItemClickListener(MusicFolderClickCallback callback) {
      this.itemClickListener = callback;
   }

   public final void setPlayListener(MusicFolderPlayCallback callback) {
      this.playListener = callback;
   }

   /**
    * Replacing the list turns cover loading back on, but does not notify the list; callers refresh
    * it themselves.
    */
   public final void setItems(List<MusicTrack2> items) {
      this.iconsSuppressed = false;
      this.items = items;
   }

   /**
    * Linear scan that returns the first index whose upper-cased sort key begins with the given
    * character code, or -1. Example: keys "apple", "Bee", "bird" with 'B' (66) return 1.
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

   /**
    * Modes 0 to 3 each map to their own drawable; any other mode keeps global_images.
    */
   @Override
   public final int getIconResource() {
      int resource = R.drawable.global_images;
      switch(this.mode) {
         case 0:
            resource = R.drawable.sourcemanage_mymusic_track_an;
            break;
         case 1:
            resource = R.drawable.sourcemanage_mymusic_artist_02_an;
            break;
         case 2:
            resource = R.drawable.sourcemanage_mymusic_album_an;
            break;
         case 3:
            resource = R.drawable.sourcemanage_mymusic_playlist_an;
            break;
         default:
            break;
      }

      return resource;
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
      // Returns the position itself, boxed, rather than the track.
      return position;
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      MusicFolderHolder holder;
      if(convertView == null) {
         holder = new MusicFolderHolder(this);
         convertView = LayoutInflater.from(this.context).inflate(R.layout.item_local_music_folder_detail, (ViewGroup)null);
         holder.catalogText = (TextView)convertView.findViewById(R.id.tv_catalog);
         holder.iconView = (ImageView)convertView.findViewById(R.id.vicon);
         holder.roundIcon = (RoundImageView)convertView.findViewById(R.id.vicon1);
         holder.titleText = (TextView)convertView.findViewById(R.id.vtitle);
         holder.songsText = (TextView)convertView.findViewById(R.id.vsongs);
         holder.moreButton = (Button)convertView.findViewById(R.id.vmore);
         holder.rootView = convertView;
         convertView.setTag(holder);
      } else {
         holder = (MusicFolderHolder)convertView.getTag();
      }

      MusicTrack2 o = this.items.get(position);
      boolean showHeader = false;
      // The plain icon is shown, and the round icon hidden, before any mode branch, so that a
      // recycled row starts from a known state.
      holder.iconView.setVisibility(View.VISIBLE);
      holder.roundIcon.setVisibility(View.INVISIBLE);
      holder.iconView.setImageResource(this.getIconResource());
      if(this.imageLoader != null && !this.iconsSuppressed) {
         holder.iconView.setImageResource(this.getIconResource());
         holder.roundIcon.setImageResource(this.getIconResource());
         // Only mode 1 loads into the round icon, matching the branch below that makes it visible.
         if(this.mode != 1) {
            this.imageLoader.loadImage(o, holder.iconView, this.getIconResource(), null);
         } else {
            this.imageLoader.loadImage(o, holder.roundIcon, this.getIconResource(), null);
         }
      }

      if(this.mode == 0) {
         showHeader = true;
         holder.titleText.setText(o.title);
         holder.songsText.setText(o.subtitle);
         holder.moreButton.setBackgroundResource(R.drawable.select_icon_search_more);
         holder.moreButton.setEnabled(true);
         holder.moreButton.setOnClickListener(new MusicFolderPlayClickListener(this, position));
         // The theme colour marks the row that matches what the active device is playing.
         int flag = WAApplication.instance.getResources().getColor(R.color.bg_theme);
         if(WAApplication.instance.activeDevice != null) {
            PlayerStatus status = WAApplication.instance.activeDevice.playerStatus;
            // A match needs equal title, album and subtitle, plus a source name equal to that
            // cling constant; with no active device the title colour is left as the recycled row
            // had it.
            if(status.currentAlbum.title.equals(o.title) && status.currentAlbum.album.equals(o.album) && status.currentAlbum.subtitle.equals(o.subtitle) && status.getSourceName().equals(org.teleal.cling.support.c.a.e.a_2.b)) {
               holder.titleText.setTextColor(flag);
            } else {
               holder.titleText.setTextColor(this.context.getResources().getColor(R.color.white));
            }
         }
      } else {
         DeviceInfo info;
         if(this.mode == 1) {
            // Mode 1 requires items to be DeviceInfo instances; any other element type throws
            // ClassCastException here.
            info = (DeviceInfo)o;
            holder.iconView.setVisibility(View.INVISIBLE);
            holder.roundIcon.setVisibility(View.VISIBLE);
            holder.titleText.setText(info.subtitle);
            // Shows the bare song count, with no singular or plural wording.
            holder.songsText.setText("" + o.songCount);
            holder.titleText.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.moreButton.setBackgroundResource(R.drawable.select_icon_menu_local_more);
            holder.moreButton.setEnabled(false);
            showHeader = true;
         } else if(this.mode == 2) {
            showHeader = true;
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
            // A count of 0 or 1 uses the singular format string, and 2 or more the plural one; for
            // example, 5 picks my_music_account_shous.
            if(info.count <= 1) {
               text = String.format(this.context.getResources().getString(R.string.my_music_account_shou), info.count);
            } else {
               text = String.format(this.context.getResources().getString(R.string.my_music_account_shous), info.count);
            }

            holder.songsText.setText(text);
            holder.moreButton.setBackgroundResource(R.drawable.select_icon_menu_local_more);
            holder.moreButton.setEnabled(false);
            // Mode 3 sets the plain icon again after the cover request made above, and it never
            // shows a letter header.
            holder.iconView.setImageResource(this.getIconResource());
         }
      }

      // Show the letter header only on the first item of each letter group.
      if(showHeader) {
         int section = -1;
         if(!TextUtils.isEmpty(this.items.get(position).getSortKey())) {
            // The section is the raw first character, while findPositionForLetter compares
            // upper-cased keys. For keys "Bee","bird" at position 1 ('b', 98), no key matches, so
            // the header is hidden.
            section = this.items.get(position).getSortKey().charAt(0);
         }

         // With an empty sort key the header's visibility is left unchanged from the recycled row.
         if(section >= 0) {
            if(position == this.findPositionForLetter(section)) {
               holder.catalogText.setVisibility(View.VISIBLE);
               // The header text is the whole sort key, not only its first letter.
               holder.catalogText.setText(this.items.get(position).getSortKey());
            } else {
               holder.catalogText.setVisibility(View.GONE);
            }
         }
      } else {
         holder.catalogText.setVisibility(View.GONE);
      }

      // A new listener is created on every bind, so a recycled row always reports its current
      // position.
      holder.rootView.setOnClickListener(new MusicFolderItemClickListener(this, position));
      return convertView;
   }
}
