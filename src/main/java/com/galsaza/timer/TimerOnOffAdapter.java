/*
 * Shows a list of strings as single-choice rows, where each title is the string followed by a
 * string resource and one row is marked by its icon background. The mark depends only on
 * selectedPosition. setSelectedPosition does not redraw the list, so the change shows only after
 * the caller notifies the adapter or the rows are rebound.
 */
package com.galsaza.timer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

import java.util.ArrayList;
import java.util.List;

public final class TimerOnOffAdapter extends BaseAdapter
{
    private Context context = null;
    /**
     * -1 marks no row, because no position equals it.
     */
    private int selectedPosition = -1;
    private List<String> items = new ArrayList<String>();
    
    public TimerOnOffAdapter(Context context)
    {
        this.context = context;
    }
    
    public final void setSelectedPosition(int selectedPosition)
    {
        this.selectedPosition = selectedPosition;
    }
    
    public final void setItems(List<String> items)
    {
        // A null list is accepted and shows as empty.
        this.items = items;
    }
    
    public final int getCount()
    {
        int count;
        if (this.items == null)
            count = 0;
        else
            count = this.items.size();
        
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
        TimerOnOffHolder holder ;
        
        if (convertView == null)
        {
            holder = new TimerOnOffHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_timer_onoff, null);
            holder.title = (TextView)convertView.findViewById(R.id.vtitle);
            holder.icon = (ImageView)convertView.findViewById(R.id.vicon);
            convertView.setTag(holder);
        }
        else 
        {
            holder = (TimerOnOffHolder)convertView.getTag();
        }
        
        String item = this.items.get(position);
        // The resource text is appended directly after the item text, with no separator added.
        holder.title.setText(item + WAApplication.instance.getResources().getString(R.string.audioplay_timer_009));
        
        // Both branches set a background, so a recycled row never keeps another row's mark.
        if (selectedPosition == position)
        {
            holder.icon.setBackgroundResource(R.drawable.global_choice);
        }
        else
        {
            holder.icon.setBackgroundResource(R.drawable.global_nochoice);
        }
        
        return convertView;
    }
}
