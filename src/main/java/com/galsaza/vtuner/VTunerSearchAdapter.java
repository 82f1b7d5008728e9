/*
 * Lists vTuner search results with the same directory and station rendering as the main vTuner
 * list, but with its own layout, holder and listener types. Every "Dir" item is cast straight to
 * VTunerDirectory, with no titled-item case. Click listeners are rebuilt on each bind and read
 * moreListener and rowListener from this adapter when clicked.
 */
package com.galsaza.vtuner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.vtuner.VTunerDirectory;
import com.galsaza.model.vtuner.VTunerItem;
import com.galsaza.model.vtuner.VTunerStation;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.List;

public final class VTunerSearchAdapter extends BaseListAdapter
{
    Context context;
    /**
     * Starts null, so getCount returns 0 until setItems is called.
     */
    List<VTunerItem> items;
    public VTunerSearchMoreListener moreListener = null;
    public VTunerSearchRowListener rowListener = null;
    
    public VTunerSearchAdapter(Context context)
    {
        this.context = context;
    }

    public final void setItems(List<VTunerItem> items)
    {
        this.items = items;
    }
    
    public final int getCount()
    {
        int count;
        
        if (this.items == null)
        {
            count = 0;
        } 
        else
        {
            count = this.items.size();
        }
        
        return count;
    }

    public final Object getItem(int position)
    {
        return position;
    }
    
    public final long getItemId(int position)
    {
        return position;
    }
    
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        VTunerSearchHolder holder;
        
        if (convertView == null)
        {
            holder = new VTunerSearchHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_vtuner_search_main, null);
            holder.cover = (ImageView)convertView.findViewById(R.id.bar_cover);
            holder.title = (TextView)convertView.findViewById(R.id.bar_title);
            holder.moreButton = (ImageView)convertView.findViewById(R.id.vmore);
            holder.row = convertView;
            convertView.setTag(holder);
        } 
        else
        {
            holder = (VTunerSearchHolder)convertView.getTag();
        }
        
        VTunerItem item = this.items.get(position);
        // Reset to white on each bind, so only a matching station keeps the highlight after reuse.
        holder.title.setTextColor(this.context.getResources().getColor(R.color.white));
        
        // type must be non-null. Any type other than "Dir" or "Station" leaves the row's previous
        // text, cover and button visibility.
        if (item.type.equals("Dir"))
        {
            // A "Dir" item here must be a VTunerDirectory, or else the cast throws
            // ClassCastException.
            VTunerDirectory directory = (VTunerDirectory)item;
            
            // fall back to the display name when there is no title
            if (StringUtils.isEmpty(directory.title))
            {
                holder.title.setText(directory.displayName);
            } 
            else
            {
                holder.title.setText(directory.title);
            }
            
            // Directories get no more menu, so the button is removed from layout.
            holder.moreButton.setVisibility(View.GONE);
            holder.cover.setBackgroundResource(R.drawable.sourcemanage_vtuner_001);
        } 
        else if (item.type.equals("Station"))
        {
            VTunerStation station = (VTunerStation)item;
            holder.title.setText(station.title);
            holder.moreButton.setVisibility(View.VISIBLE);
            holder.cover.setBackgroundResource(R.drawable.sourcemanage_vtuner_002);
            
            // Both titles are trimmed before comparing, so surrounding spaces on either side do
            // not prevent a match.
            if (WAApplication.instance.activeDevice != null)
            {
                // highlight the station that is currently playing
                if (WAApplication.instance.activeDevice.playerStatus.currentAlbum.title.trim().equals(station.title.trim()))
                {
                    holder.title.setTextColor(this.context.getResources().getColor(R.color.song_title_fg));
                }
            }
        }
        
        // New listeners capture this bind's item, replacing those left on a recycled row.
        holder.moreButton.setOnClickListener(new VTunerSearchMoreClickListener(this, position, item));
        holder.row.setOnClickListener(new VTunerSearchRowClickListener(this, position, item));
        return convertView;
    }
}
