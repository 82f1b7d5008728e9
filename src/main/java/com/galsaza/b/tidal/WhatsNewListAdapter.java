/*
 * Binds MediaItem tracks to list rows with title, artist, duration and a thumbnail, capping the
 * row count by maxCount in the same way as the grid adapter. Each bind compares the item with the
 * active device's current album to colour the title of the playing track. Each bind also attaches
 * a WhatsNewRowClickListener to the row's more button. That listener reads this adapter's
 * package-visible listener and items fields when clicked, so a listener set, or a list replaced,
 * after binding still takes effect.
 */
package com.galsaza.b.tidal;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.BaseImageAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.tidal.MediaItem;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.model.c_2;

public final class WhatsNewListAdapter extends BaseImageAdapter
{
    private Context context = null;
    /**
     * Package-visible so WhatsNewRowClickListener can hand the current list to
     * OnTrackSelectedListener.
     */
    List<MediaItem> items = new ArrayList<MediaItem>();
    OnTrackSelectedListener listener;
    /**
     * The constructor value always replaces this default, and -1 still means no limit.
     */
    private int maxCount = 0;
    
    public WhatsNewListAdapter(Context context, int maxCount)
    {
        this.context = context;
        this.maxCount = maxCount;
    }
    
    /**
     * The default, loading and fail overrides all return this same drawable, so the three image
     * states look alike.
     */
    @Override
    protected final int getDefaultImageResId()
    {
        return R.drawable.sourcemanage_tidalhome_013;
    }
    
    public final void setListener(OnTrackSelectedListener listener)
    {
        this.listener = listener;
    }
    
    public final void setItems(List<MediaItem> items)
    {
        this.items = items;
    }
    
    @Override
    protected final int getLoadingImageResId()
    {
        return R.drawable.sourcemanage_tidalhome_013;
    }
    
    @Override
    protected final int getFailImageResId()
    {
        return R.drawable.sourcemanage_tidalhome_013;
    }
    
    /**
     * Example: maxCount 5 with 3 items gives 3, and with 8 items gives 5.
     */
    public final int getCount()
    {
        int count = 0;
        
        // a max count of -1 means no limit
        if (this.maxCount == -1)
        {
            if (this.items != null)
            {
                count = this.items.size();
            }
        } 
        else if (this.items != null)
        {
            if (this.items.size() >= this.maxCount)
            {
                count = this.maxCount;
            }
            else
            {
                count = this.items.size();
            }
        }
        
        return count;
    }
    
    public final Object getItem(int position)
    {
        // Returns the position boxed, not the MediaItem.
        return position;
    }
    
    public final long getItemId(int position)
    {
        return position;
    }
    
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        RowHolder holder = null;
        
        if (convertView == null)
        {
            holder = new RowHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_whatsnew_list, null);
            holder.moreButton = (Button)convertView.findViewById(R.id.vmore);
            holder.thumbnail = (ImageView)convertView.findViewById(R.id.vicon);
            holder.artist = (TextView)convertView.findViewById(R.id.vsong_singername);
            holder.title = (TextView)convertView.findViewById(R.id.vsong_name);
            holder.duration = (TextView)convertView.findViewById(R.id.vsong_duration);
            holder.rootView = convertView;
            convertView.setTag(holder);
        } 
        else
        {
            holder = (RowHolder)convertView.getTag();
        }
        
        // position stays below items.size() because getCount is capped by the list size.
        MediaItem item = this.items.get(position);
        holder.moreButton.setVisibility(View.VISIBLE);
        holder.artist.setTextColor(Color.GRAY);
        holder.title.setText(item.title);
        holder.artist.setText(item.artist);
        holder.duration.setText(c_2.a(item.duration));
        
        if (this.imageLoader != null)
        {
            // Passes the loading and fail resource fields inherited from the base class.
            this.imageLoader.displayImage(item.imageUrl, holder.thumbnail, this.loadingImageResId, this.failImageResId);
        }
        
        // The title colour and the more-button listener are set on every bind, so a recycled row
        // never keeps its previous colour or its old listener and position.
        holder.title.setTextColor(this.context.getResources().getColor(R.color.white));
        
        // With no active device, the title keeps the white colour set just above.
        if (WAApplication.instance.activeDevice != null)
        {
            // currentAlbum and its title, album and artist are dereferenced without checks, so
            // they must be non-null whenever a device is active.
            PlayerStatus status = WAApplication.instance.activeDevice.playerStatus;
            
            // highlight the track that is currently playing
            if (status.currentAlbum.title.equals(item.title))
            {
                // Title, album and artist must all match. The same song title on another album or
                // by another artist stays white.
                if (status.currentAlbum.album.equals(item.album))
                {
                    if (status.currentAlbum.artist.equals(item.artist))
                    {
                        holder.title.setTextColor(this.context.getResources().getColor(R.color.song_title_fg));
                    } 
                    else
                    {
                        holder.title.setTextColor(this.context.getResources().getColor(R.color.white));
                    }
                }
                else
                {
                    holder.title.setTextColor(this.context.getResources().getColor(R.color.white));
                }
            }
            else
            {
                holder.title.setTextColor(this.context.getResources().getColor(R.color.white));
            }
            
        }
        
        // Only the position is captured here, and the item list is read from the adapter at click
        // time.
        holder.moreButton.setOnClickListener(new WhatsNewRowClickListener(this, position));
        
        return convertView;
    }
}
