/*
 * Binds a list of media items to square grid cells: each cell shows the item's title in white, its
 * subtitle in gray and an image loaded from its URL over a fixed placeholder drawable. getCount
 * decides how many cells the grid asks for, and getView then reads the item at each of those
 * positions. Cell views are recycled, with a SquareItemHolder stored in each view's tag to skip
 * repeated lookups.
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
import com.galsaza.app.WAApplication;
import com.galsaza.adapter.BaseImageAdapter;
import com.galsaza.model.tidal.MediaItem;

import java.util.ArrayList;
import java.util.List;

public final class HomeGridAdapter extends BaseImageAdapter
{
    private Context context = null;
    private Resources resources = null;
    private List<MediaItem> items = new ArrayList<>();
    private String label = "";
    /**
     * Cap on the number of cells; -1 means no cap, and the constructor always sets -1.
     */
    private int maxCount = -1;

    public HomeGridAdapter(Context context, String label)
    {
        this.context = context;
        this.label = label;
        this.maxCount = -1;
        this.resources = WAApplication.instance.getResources();
    }

    @Override
    protected final int getErrorResId()
    {
        // All three fallback hooks return the same drawable that getView sets as its placeholder,
        // so error, loading and empty states look alike.
        return R.drawable.sourcemanage_tidalhome_013;
    }

    @Override
    protected final int getPlaceholderResId()
    {
        return R.drawable.sourcemanage_tidalhome_013;
    }

    @Override
    protected final int getEmptyResId()
    {
        return R.drawable.sourcemanage_tidalhome_013;
    }

    public final void setItems(List<MediaItem> items)
    {
        // Keeps the caller's list itself rather than a copy; a null list gives a count of 0.
        this.items = items;
    }

    public final List<MediaItem> getItems()
    {
        return this.items;
    }

    @Override
    public final int getCount()
    {
        int count = 0;
        // -1 means the number of shown items is not limited
        if (this.maxCount == -1)
        {
            if (this.items != null)
                count = this.items.size();
        }
        else if (this.items != null)
        {
            // Capped count: with 10 items and maxCount 6 this gives 6, and with 4 items it gives
            // 4.
            count = this.items.size() >= this.maxCount ? this.maxCount : this.items.size();
        }
        return count;
    }

    @Override
    public final Object getItem(int position)
    {
        // Returns the boxed position, not the MediaItem; use getItems() to reach the data.
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        SquareItemHolder holder;
        if (convertView == null)
        {
            holder = new SquareItemHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_whatsnew_main_square_gridview, null);
            holder.imageView = ((ImageView)convertView.findViewById(R.id.vicon));
            holder.titleView = ((TextView)convertView.findViewById(R.id.vtitle));
            holder.descriptionView = ((TextView)convertView.findViewById(R.id.vdescription));
            convertView.setTag(holder);
        }
        else
        {
            holder = (SquareItemHolder)convertView.getTag();
        }
        MediaItem item = this.items.get(position);
        holder.titleView.setTextColor(Color.WHITE);
        holder.descriptionView.setTextColor(Color.GRAY);
        holder.descriptionView.setText(item.subtitle);
        holder.titleView.setText(item.title);
        // Resetting to the placeholder first stops a recycled cell from showing the previous
        // item's image while the new one loads.
        holder.imageView.setImageResource(R.drawable.sourcemanage_tidalhome_013);
        if (this.imageLoader != null)
            this.imageLoader.displayImage(item.imageUrl, holder.imageView, this.displayOptions, this.loadingListener);
        return convertView;
    }
}
