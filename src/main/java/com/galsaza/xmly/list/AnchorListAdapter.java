/*
 * Binds a list of tracks to anchor-detail rows for a ListView, reusing each row's views through an
 * AnchorViewHolder kept in the view's tag. Callers set the list and the two listeners. Each bind
 * creates fresh click listeners that capture the row position and call back through this adapter's
 * current listener fields and list. A row is highlighted when it matches what the active device is
 * playing.
 */
package com.galsaza.xmly.list;

import android.content.Context;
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
import com.galsaza.model.ximalaya.XimalayaItem;

import java.util.ArrayList;
import java.util.List;

public final class AnchorListAdapter extends BaseListAdapter {
    
    private Context                     context               = null;
    
    /**
     * Replaced wholesale by setItems; it may be null, in which case getCount reports zero rows.
     */
    List<MusicTrack2>                   items                 = new ArrayList<MusicTrack2>();
    private String                      playCountFormat       = "";
    private String                      createAtFormat        = "";
    
    /**
     * Package-visible so the click listener classes can read them at tap time; a null listener
     * makes that tap do nothing.
     */
    OnAnchorItemClickListener           anchorItemListener;
    OnAnchorMoreListener                anchorMoreListener;
    
    public AnchorListAdapter(Context context) {
        this.context = context;
        playCountFormat = context.getResources().getString(R.string.txt_xmly_play_count);
        createAtFormat = context.getResources().getString(R.string.xmly_track_create_at);
    }
    
    public final void setAnchorItemListener(OnAnchorItemClickListener anchorItemListener) {
        this.anchorItemListener = anchorItemListener;
    }
    
    public final void setAnchorMoreListener(OnAnchorMoreListener anchorMoreListener) {
        this.anchorMoreListener = anchorMoreListener;
    }
    
    public final void setItems(List<MusicTrack2> items) {
        this.items = items;
    }
    
    public final List<MusicTrack2> getItems() {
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
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        
        AnchorViewHolder holder;
        // A null convertView means no recycled row is available, so the layout is inflated once
        // and its views are cached in the holder stored as the tag.
        if (convertView == null) {
            holder = new AnchorViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_xmly_anchor_detail, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.vicon);
            holder.title = (TextView) convertView.findViewById(R.id.vtitle);
            holder.num = (TextView) convertView.findViewById(R.id.vnum);
            holder.updateTime = (TextView) convertView.findViewById(R.id.vupdtime);
            holder.moreButton = (Button) convertView.findViewById(R.id.vmore);
            holder.itemView = convertView;
            convertView.setTag(holder);
        } else {
            holder = (AnchorViewHolder) convertView.getTag();
        }
        // Each element must be a XimalayaItem; the list is typed as MusicTrack2, so any other
        // subtype throws ClassCastException here.
        XimalayaItem item = (XimalayaItem) items.get(position);
        
        holder.moreButton.setVisibility(View.VISIBLE);
        
        holder.title.setText(item.title);
        // Shows the playCountFormat string, a space, then the item's duration field.
        holder.num.setText(playCountFormat + " " + item.duration);
        
        String temp;
        
        temp = item.author;
        
        // Author is cut to its first 10 characters, so a 12-character name keeps 10, and null
        // becomes an empty string before formatting.
        if (temp != null) {
            if (temp.length() > 10)
                temp = temp.substring(0, 10);
        } else
            temp = "";
        holder.updateTime.setText(String.format(createAtFormat, temp));
        
        // A new listener per bind keeps the captured position correct when this view is reused for
        // another row.
        holder.moreButton.setOnClickListener(new AnchorMoreClickListener(this, position));
        // isScrolling and imageLoader come from BaseListAdapter; covers are requested only while
        // the list is not scrolling and a loader is set.
        if (!isScrolling() && imageLoader != null) {
            imageLoader.display(item.coverUrl, holder.icon, R.drawable.global_images, null);
        }
        // highlight the track that is currently playing
        if (WAApplication.instance.activeDevice != null) {
            PlayerStatus p = WAApplication.instance.activeDevice.playerStatus;
            
            // A row counts as playing only when title, album and artist all equal the current
            // album's; any mismatch sets the title back to white.
            if (p.currentAlbum.title.equals(item.title)
                    && p.currentAlbum.album.equals(item.album)
                    && p.currentAlbum.artist.equals(item.artist)) {
                holder.title.setTextColor(WAApplication.instance.getResources().getColor(
                        R.color.song_title_fg));
            } else
                holder.title.setTextColor(WAApplication.instance.getResources().getColor(R.color.white));
        } 
        holder.itemView.setOnClickListener(new AnchorItemClickListener(this, position));
        
        return convertView;
    }
    
}
