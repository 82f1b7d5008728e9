/*
 * Fills a grid of rectangular tiles, one per ArtistQuery, each showing an image loaded from
 * imageUrl and a white title. The constructor's size limit can cap the count, so that a section
 * shows only its first items. The placeholder, error and empty images given to BaseImageAdapter
 * are all sourcemanage_tidalhome_014.
 */
package com.galsaza.b.tidal;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.BaseImageAdapter;
import com.galsaza.model.tidal.ArtistQuery;

import java.util.ArrayList;
import java.util.List;

public final class TidalGridAdapter extends BaseImageAdapter {
    private Context context = null;
    private List<ArtistQuery> items = new ArrayList();
    /**
     * -1 means no cap; any other value is the greatest number of tiles shown.
     */
    private int limit = -1;

    public TidalGridAdapter(Context c, int sizeLimit) {
        this.context = c;
        this.limit = sizeLimit;
    }

    @Override
    protected final int getPlaceholderResId() {
        return R.drawable.sourcemanage_tidalhome_014;
    }

    public final void setItems(List<ArtistQuery> items) {
        this.items = items;
    }

    @Override
    protected final int getErrorResId() {
        return R.drawable.sourcemanage_tidalhome_014;
    }

    @Override
    protected final int getEmptyResId() {
        return R.drawable.sourcemanage_tidalhome_014;
    }

    @Override
    public final int getCount() {
        int size = 0;
        if (this.limit == -1) {
            if (this.items != null) {
                size = this.items.size();
            }
            return size;
        }
        // A capped count is the smaller of the list size and the limit. Twelve items with a limit
        // of 6 give 6, four items give 4, a limit of 0 gives 0, and a null list gives 0.
        if (this.items != null) {
            size = this.items.size() >= this.limit ? this.limit : this.items.size();
        }
        return size;
    }

    @Override
    public final Object getItem(int position) {
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {
        TileHolder holder;
        if (v == null) {
            holder = new TileHolder();
            v = LayoutInflater.from(this.context).inflate(R.layout.item_tidal_gridview_rectangle, null);
            holder.icon = (ImageView) v.findViewById(R.id.vicon);
            holder.title = (TextView) v.findViewById(R.id.vtitle);
            v.setTag(holder);
        } else {
            holder = (TileHolder) v.getTag();
        }
        // Only positions below getCount are requested, so a capped grid never reads past the
        // limit.
        ArtistQuery aq = this.items.get(position);
        holder.title.setTextColor(Color.WHITE);
        holder.title.setText(aq.title);
        // Reset to the placeholder first so that a recycled tile does not keep the previous item's
        // image, and so that the placeholder remains if no loader is set.
        holder.icon.setImageResource(R.drawable.sourcemanage_tidalhome_014);
        if (this.imageLoader != null) {
            this.imageLoader.displayImage(aq.imageUrl, holder.icon, this.defaultImageRes, this.emptyImageRes);
        }
        return v;
    }
}
