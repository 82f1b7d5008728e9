/*
 * Lists VTunerItem entries, showing directories and stations with different covers and showing the
 * more button only for stations. getView picks the branch from each item's type string, casts to
 * the matching model class, and highlights a station whose title matches the active device's
 * current album title. On every bind it installs new click listeners for the more button and the
 * whole row. These listeners read moreListener and rowListener from this adapter at click time, so
 * those public fields can be set after the list is shown.
 */
package com.galsaza.vtuner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.vtuner.VTunerDirectory;
import com.galsaza.model.vtuner.VTunerItem;
import com.galsaza.model.vtuner.VTunerStation;
import com.galsaza.model.vtuner.VTunerTitledItem;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class VTunerListAdapter extends BaseListAdapter
{
    Context context = null;
    /**
     * Only read here, through getActionHandler. It stays null unless code in this package assigns
     * it.
     */
    ImageLoader2 actionHandler = null;
    List<VTunerItem> items = new ArrayList<VTunerItem>();
    public VTunerMoreListener moreListener = null;
    public VTunerRowListener rowListener = null;
    
    public VTunerListAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public final ImageLoader2 getActionHandler()
    {
        return this.actionHandler;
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
        VTunerListHolder holder ;
        
        if (convertView == null)
        {
            holder = new VTunerListHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_vtuner_main, null);
            holder.cover = (ImageView)convertView.findViewById(R.id.bar_cover);
            holder.title = (TextView)convertView.findViewById(R.id.bar_title);
            holder.moreButton = (ImageView)convertView.findViewById(R.id.vmore);
            holder.row = convertView;
            convertView.setTag(holder);
        } 
        else
        {
            holder = (VTunerListHolder)convertView.getTag();
        }
        
        VTunerItem item = this.items.get(position);
        // Reset to white first, so after reuse only a matching station shows the highlight colour.
        holder.title.setTextColor(this.context.getResources().getColor(R.color.white));
        
        // type must be non-null. Types other than "Dir" and "Station" keep the text, cover and
        // button visibility the view already had.
        if (item.type.equals("Dir"))
        {
            // A "Dir" item is either a VTunerTitledItem or must be a VTunerDirectory, or else the
            // cast throws ClassCastException.
            if (item instanceof VTunerTitledItem)
            {
                VTunerTitledItem directory = (VTunerTitledItem)item;
                holder.title.setText(directory.title);
            } 
            else
            {
                VTunerDirectory templateItem = (VTunerDirectory)item;
                // fall back to the display name when there is no title
                if (StringUtils.isEmpty(templateItem.title))
                {
                    holder.title.setText(templateItem.displayName);
                } 
                else
                {
                    holder.title.setText(templateItem.title);
                }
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
            
            // Both titles are trimmed before comparing, so " Radio One " matches "Radio One".
            if (WAApplication.instance.activeDevice != null)
            {
                // highlight the station that is currently playing
                if (WAApplication.instance.activeDevice.playerStatus.currentAlbum.title.trim().equals(station.title.trim()))
                {
                    holder.title.setTextColor(this.context.getResources().getColor(R.color.song_title_fg));
                }
            }
        }
        
        // Both listeners capture the item as well as the position and are rebuilt on every bind,
        // so a recycled row reports its current item.
        holder.moreButton.setOnClickListener(new VTunerMoreClickListener(this, position, item));
        holder.row.setOnClickListener(new VTunerRowClickListener(this, position, item));
        return convertView;
    }
    
}
