/*
 * Binds artist entries to square grid cells that show each artist's name in white and an image
 * loaded from its URL over a placeholder drawable. The number of cells is capped by the limit
 * passed to the constructor, and getView reads the artist at each requested position. Cell views
 * are recycled through a GridItemViewHolder kept in each view's tag.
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
import com.galsaza.model.tidal.ArtistQuery;

import java.util.ArrayList;
import java.util.List;

public final class LimitedGridAdapter extends BaseImageAdapter
{
    private Context context = null;
    private Resources resources = null;
    private List<ArtistQuery> items = new ArrayList<>();
    private String label = "";
    /**
     * Maximum number of cells, fixed at construction; -1 means every item is shown.
     */
    private int limit = -1;

    public LimitedGridAdapter(Context context, String label, int limit)
    {
        this.context = context;
        this.label = label;
        this.limit = limit;
        this.resources = WAApplication.instance.getResources();
    }

    @Override
    protected final int getErrorResId()
    {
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

    public final void setItems(List<ArtistQuery> items)
    {
        // Stores the given list itself; a null list yields zero cells.
        this.items = items;
    }

    @Override
    public final int getCount()
    {
        int count = 0;
        // -1 means the number of shown items is not limited
        if (this.limit == -1)
        {
            if (this.items != null)
                count = this.items.size();
        }
        else if (this.items != null)
        {
            // Example: limit 8 with 20 artists gives 8 cells, with 5 artists gives 5, and a limit
            // of 0 gives none.
            count = this.items.size() >= this.limit ? this.limit : this.items.size();
        }
        return count;
    }

    @Override
    public final Object getItem(int position)
    {
        // Boxed position, not the ArtistQuery.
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
        GridItemViewHolder holder;
        if (convertView == null)
        {
            holder = new GridItemViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_tidal_gridview_square, null);
            holder.iconView = ((ImageView)convertView.findViewById(R.id.vicon));
            holder.titleView = ((TextView)convertView.findViewById(R.id.vtitle));
            holder.descriptionView = ((TextView)convertView.findViewById(R.id.vdescription));
            convertView.setTag(holder);
        }
        else
        {
            holder = (GridItemViewHolder)convertView.getTag();
        }
        // Assumes items is non-null here; getCount returns 0 for a null list, so no position is
        // requested then.
        ArtistQuery item = this.items.get(position);
        holder.titleView.setTextColor(Color.WHITE);
        holder.titleView.setText(item.name);
        // The placeholder is set before the load so a recycled cell does not keep the previous
        // artist's image.
        holder.iconView.setImageResource(R.drawable.sourcemanage_tidalhome_013);
        if (this.imageLoader != null)
            this.imageLoader.displayImage(item.imageUrl, holder.iconView, this.displayOptions, this.loadingListener);
        return convertView;
    }
}
