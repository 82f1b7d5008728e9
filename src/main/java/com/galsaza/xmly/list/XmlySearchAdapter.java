/*
 * Binds search results of one kind (album, anchor or track) to ListView rows. setItemType picks
 * the kind for every row at once. getView then inflates the matching layout, casts each element to
 * that kind's class and fills the cached ViewHolder. Track rows also format an mm:ss duration and
 * highlight the entry the active device is playing. Each bind installs fresh click listeners that
 * carry the row position and call the adapter's item or more listener with its current list.
 */
package com.galsaza.xmly.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.ximalaya.data.AnchorItem;
import com.galsaza.model.ximalaya.data.SearchAlbumItem;
import com.galsaza.model.ximalaya.data.TrackItem;
import com.galsaza.model.ximalaya.data.XimalayaConverter;
import com.galsaza.model.ximalaya.data.XimalayaTrack;

import java.util.ArrayList;
import java.util.List;

public final class XmlySearchAdapter extends BaseListAdapter {
    
    private Context                     context;
    /**
     * Replaced wholesale by setItems; null yields zero rows from getCount.
     */
    List<XimalayaTrack>                 items                 = new ArrayList<XimalayaTrack>();
    
    /**
     * Every row's layout and element cast follow this value, so it must match the class of the
     * elements in items.
     */
    private int                           itemType               = 0;
    /**
     * Package-visible so the search click listeners read them at tap time; null listeners make
     * taps do nothing.
     */
    OnItemClickListener                 itemListener;
    OnItemMoreListener                  moreListener;
    
    public XmlySearchAdapter(Context con) {
        this.context = con;
        detailsFormat = context.getResources().getString(R.string.xmly_album_details);
        createAtFormat = context.getResources().getString(R.string.xmly_track_create_at);
    }
    
    /**
     * Only stores the value; no refresh is triggered here, so rows already on screen keep their
     * old layout until they are rebound.
     */
    public final void setItemType(int type) {
        itemType = type;
    }
    
    public final void setItemListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }
    
    public final void setMoreListener(OnItemMoreListener moreListener) {
        this.moreListener = moreListener;
    }
    
    public final void setItems(List<XimalayaTrack> items) {
        this.items = items;
    }
    
    public final List<XimalayaTrack> getItems() {
        return items;
    }
    
    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }
    
    @Override
    public final Object getItem(int position) {
        return position;
    }
    
    @Override
    public final long getItemId(int position) {
        return position;
    }
    
    // 0 = album, 1 = anchor, 2 = track
    @Override
    public final int getItemViewType(int position) {
        // The type depends only on itemType, never on position, so all rows share one type; values
        // other than 0, 1 and 2 map to -1.
        return itemType == 0 ? 0 : itemType == 1 ? 1 : (itemType == 2 ? 2 : -1);
    }
    
    @Override
    public final int getViewTypeCount() {
        // Three types give ListView a separate recycle pool per layout, so a convertView handed
        // back belongs to the same type's layout.
        return 3;
    }
    
    /**
     * Assigned once in the constructor from string resources; detailsFormat is applied to
     * trackCount and a text, createAtFormat to one text.
     */
    final String detailsFormat;
    final String createAtFormat;
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        
        ViewHolder holder = null;
        // Each case inflates its own layout on first use and caches its views; only the track
        // layout supplies nickname, duration and moreText.
        switch (getItemViewType(position)) {
            case 0:
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.item_xmly_searchpage_album, null);
                    holder.icon = (ImageView) convertView.findViewById(R.id.vicon);
                    holder.title = (TextView) convertView.findViewById(R.id.vtitle);
                    holder.details = (TextView) convertView.findViewById(R.id.vdetails);
                    holder.posTag = convertView.findViewById(R.id.vpos_tag);
                    holder.itemView = convertView;
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // The position is stored again on the vpos_tag view at every bind, so it follows
                // the row when the view is recycled.
                holder.posTag.setTag(position);
                break;
            case 1:
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.item_xmly_searchpage_zhubo, null);
                    holder.icon = (ImageView) convertView.findViewById(R.id.vicon);
                    holder.title = (TextView) convertView.findViewById(R.id.vtitle);
                    holder.details = (TextView) convertView.findViewById(R.id.vdetails);
                    holder.posTag = convertView.findViewById(R.id.vpos_tag);
                    holder.itemView = convertView;
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.posTag.setTag(position);
                break;
            case 2:
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.item_xmly_searchpage_track, null);
                    holder.icon = (ImageView) convertView.findViewById(R.id.vicon);
                    holder.title = (TextView) convertView.findViewById(R.id.vtitle);
                    holder.details = (TextView) convertView.findViewById(R.id.vdetails);
                    holder.nickname = (TextView) convertView
                            .findViewById(R.id.vxmly_nickname);
                    holder.duration = (TextView) convertView
                            .findViewById(R.id.vxmly_duration);
                    holder.moreText = (TextView) convertView.findViewById(R.id.vxmly_more);
                    holder.posTag = convertView.findViewById(R.id.vpos_tag);
                    holder.itemView = convertView;
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.posTag.setTag(position);
                break;
            default:
                break;
        }
        
        // The element's runtime class must match itemType, since each branch below casts it
        // without a check.
        XimalayaTrack item = items.get(position);
        
        if (itemType == 0) {
            SearchAlbumItem track = (SearchAlbumItem) item;
            holder.title.setText(track.title);
            holder.title.setTextColor(context.getResources().getColor(R.color.white));
            // Intro is cut to 10 characters first and tested for blankness after, so an intro that
            // starts with 10 spaces counts as blank.
            String temp = track.intro;
            
            if (temp != null) {
                if (temp.length() > 10)
                    temp = temp.substring(0, 10);
            } else
                temp = "";
            
            // fall back to the summary when the intro is blank
            if (temp.trim().length() == 0) {
                // Summary gets the same 10-character cut, and null becomes empty.
                temp = track.summary;
                
                if (temp != null) {
                    if (temp.length() > 10)
                        temp = temp.substring(0, 10);
                } else
                    temp = "";
            } 
            
            // With trackCount 12, a blank intro and summary "Hello", detailsFormat receives 12 and
            // "Hello".
            holder.details.setText(String.format(detailsFormat, track.trackCount, temp));
            if (!isScrolling() && imageLoader != null) {
                imageLoader
                        .display(track.coverUrl, holder.icon, R.drawable.global_images, null);
            }
            
        } else if (itemType == 1) {
            // Anchor rows show description as it is, without truncation, and take the icon from
            // avatarUrl instead of coverUrl.
            AnchorItem track = (AnchorItem) item;
            holder.title.setText(track.title);
            holder.title.setTextColor(context.getResources().getColor(R.color.white));
            holder.details.setText(track.description);
            if (!isScrolling() && imageLoader != null) {
                String url = track.avatarUrl;
                
                imageLoader.display(url, holder.icon, R.drawable.global_images, null);
                
            }
        } else if (itemType == 2) {
            TrackItem track = (TrackItem) item;
            holder.moreText.setVisibility(View.VISIBLE);
            holder.title.setText(track.title);
            holder.nickname.setText("by " + track.nickname);
            String temp = track.createTime;
            
            // createTime keeps only its first 10 characters; null shows as an empty string in
            // createAtFormat.
            if (temp != null) {
                if (temp.length() > 10)
                    temp = temp.substring(0, 10);
            } else
                temp = "";
            
            holder.details.setText(String.format(createAtFormat, temp));
            // Integer division drops fractions: 125999 ms gives 125 s, 2 minutes and 5 seconds,
            // shown as "02:05"; 6000 s shows "100:00", as minutes are never wrapped into hours.
            int duration = XimalayaConverter.parseMillis(track.durationText) / 1000;
            int minites = duration / 60;
            int seconds = duration - (60 * minites);
            String minitesTxt = minites < 10 ? "0" + minites : String.valueOf(minites);
            String secondsTxt = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
            holder.duration.setText(minitesTxt + ":" + secondsTxt);
            
            // Only track rows get a more listener, built per bind so the captured position stays
            // right for the reused view.
            holder.moreText.setOnClickListener(new SearchMoreClickListener(this, position));
            // Cover loads are skipped while scrolling or when BaseListAdapter's imageLoader is
            // unset.
            if (!isScrolling() && imageLoader != null) {
                imageLoader.display(track.coverUrl, holder.icon,
                        R.drawable.global_images, null);
            }
            // highlight the track that is currently playing
            if (WAApplication.instance.activeDevice != null) {
                PlayerStatus p = WAApplication.instance.activeDevice.playerStatus;
                
                // Unlike the anchor list, the artist is compared with the track's nickname; all
                // three fields must match to use the highlight colour, else the title is white.
                if (p.currentAlbum.title.equals(track.title)
                        && p.currentAlbum.album.equals(track.album)
                        && p.currentAlbum.artist.equals(track.nickname)) {
                    holder.title.setTextColor(WAApplication.instance.getResources()
                            .getColor(R.color.song_title_fg));
                } else
                    holder.title.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
        // Every row type gets an item listener, so taps on album, anchor and track rows all reach
        // the same itemListener.
        holder.itemView.setOnClickListener(new SearchItemClickListener(this, position));
        return convertView;
    }
    
}
