/*
 * Binds a list of MediaItem objects to grid cells, choosing the cell layout and text from a
 * category string fixed at construction. getCount caps the number of cells at maxCount unless
 * maxCount is -1. getView reuses cells through a WhatsNewGridHolder kept as the view tag, then
 * fills the title, description and icon for the item at that position. setItems replaces the list
 * by reference, without copying it. Cover images are requested through the inherited loadImage
 * only when the base class has an imageLoader.
 */
package com.galsaza.b.tidal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.BaseImageAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.MediaItem;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.model.c_2;

public final class WhatsNewGridAdapter extends BaseImageAdapter
{
    private Context context = null;
    private Resources resources = null;
    private List<MediaItem> items = new ArrayList<MediaItem>();
    /**
     * Compared with "playlists" and "albums" in getView, where any other value, including the
     * empty default, takes the last branch. It must not be null, because getView calls equals on
     * it.
     */
    private String category = "";
    /**
     * -1 means no limit, and any other value is an upper bound for getCount. The constructor
     * always overwrites this default.
     */
    private int maxCount = -1;
    
    public WhatsNewGridAdapter(Context context, String category, int maxCount)
    {
        this.context = context;
        this.category = category;
        this.maxCount = maxCount;
        // Resources come from the application instance, while the colours and layouts in getView
        // use the context passed in.
        this.resources = WAApplication.instance.getResources();
    }
    
    public final void setItems(List<MediaItem> items)
    {
        // Stored by reference, so later changes to the caller's list show on the next getView. A
        // null list is accepted and makes getCount return 0.
        this.items = items;
    }
    
    public final List<MediaItem> getItems()
    {
        return this.items;
    }
    
    /**
     * Example: 10 items with maxCount 6 give 6, 4 items with maxCount 6 give 4, and maxCount -1
     * shows all 10. A maxCount of 0 gives no cells.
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
        // Returns the position itself, boxed, not the MediaItem, so callers must index getItems to
        // reach the data.
        return position;
    }
    
    public final long getItemId(int position)
    {
        return position;
    }
    
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        WhatsNewGridHolder holder = null;
        LayoutInflater inflater = null;
        
        // A new cell is inflated only when nothing is recycled. The chosen layout depends on
        // category, which this adapter never reassigns, so a recycled cell always has the matching
        // layout and its holder in the tag.
        if(convertView == null)
        {
            holder = new WhatsNewGridHolder();
            inflater = LayoutInflater.from(this.context);
            
            if(this.category.equals("playlists"))
            {
                // Inflated with a null parent, so the root's layout parameters are not resolved
                // against the grid.
                convertView = inflater.inflate(R.layout.item_whatsnew_main, null);
            }
            else
            {
                convertView = inflater.inflate(R.layout.item_whatsnew_main_square_gridview, null);
            }
            
            holder.icon = (ImageView)convertView.findViewById(R.id.vicon);
            holder.title = (TextView)convertView.findViewById(R.id.vtitle);
            holder.description = (TextView)convertView.findViewById(R.id.vdescription);
            convertView.setTag(holder);
        }
        else
        {
            holder = (WhatsNewGridHolder)convertView.getTag();
        }
        
        // getCount never exceeds items.size(), so position is in range as long as the list is not
        // shrunk after the grid reads the count.
        MediaItem item = this.items.get(position);
        
        if(this.category.equals("playlists"))
        {
            holder.title.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.description.setTextColor(Color.GRAY);
            // The description is the track count, then the lower-cased string resource, then the
            // duration passed through c_2.a in parentheses.
            holder.description.setText(item.trackCount + " " + this.resources.getString(R.string.sourcemanage_tidal_007).toLowerCase() + "(" + c_2.a(item.duration) + ")");
            holder.title.setText(item.title);
            // The placeholder is set before loading, so a recycled cell does not keep the previous
            // item's cover when no imageLoader exists or while the new image loads.
            holder.icon.setImageResource(R.drawable.sourcemanage_tidalhome_014);
            
            if(this.imageLoader != null)
            {
                this.loadImage(item.imageUrl, holder.icon, R.drawable.sourcemanage_tidalhome_014);
            }
        }
        else if(this.category.equals("albums"))
        {
            holder.title.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.description.setTextColor(Color.GRAY);
            holder.description.setText(item.artist);
            holder.title.setText(item.title);
            holder.icon.setImageResource(R.drawable.sourcemanage_tidalhome_013);
            
            if(this.imageLoader != null)
            {
                this.loadImage(item.imageUrl, holder.icon, R.drawable.sourcemanage_tidalhome_013);
            }
        }
        else
        {
            holder.title.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.description.setTextColor(Color.GRAY);
            holder.description.setText(item.artist);
            holder.title.setText(item.title);
            holder.icon.setImageResource(R.drawable.sourcemanage_tidalhome_013);
            
            if(this.imageLoader != null)
            {
                this.loadImage(item.imageUrl, holder.icon, R.drawable.sourcemanage_tidalhome_013);
            }
        }
        
        return convertView;
    }
}
