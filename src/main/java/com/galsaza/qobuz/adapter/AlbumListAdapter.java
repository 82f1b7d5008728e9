/*
 * Binds a list of media items, each cast to AlbumItem, into card rows showing title, artist name,
 * an optional hi-res label, optional release info and a cover image. setItems supplies the list
 * that getCount and getView share, and limitItemCount caps the row count at four. Row views are
 * recycled through a QobuzViewHolder kept in the view tag, so each getView call has to reset every
 * label it shows only for some items.
 */
package com.galsaza.qobuz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.model.qobuz.album.AlbumItem;

import java.util.ArrayList;
import java.util.List;

public final class AlbumListAdapter extends BaseCardAdapter
{
    private Context                                context = null;
    /**
     * Row cap. Zero means no cap, and limitItemCount is the only setter, which fixes it at four.
     */
    private int                                    limit   = 0;

    /**
     * setItems swaps this reference in place. A null list is treated as empty by getCount.
     */
    private List<com.galsaza.model.qobuz.MediaItem> items   = new ArrayList<>();

    public AlbumListAdapter(Context context)
    {
        this.context = context;
    }

    public void limitItemCount()
    {
        this.limit = 4;
    }

    public void setItems(List<com.galsaza.model.qobuz.MediaItem> items)
    {
        this.items = items;
    }

    @Override
    public int getCount()
    {
        // With the cap set, a list of 10 items yields 4 rows and a list of 3 yields 3.
        if (this.limit > 0)
        {
            if (this.items == null)
            {
                return 0;
            }

            return (this.items.size() > this.limit) ? this.limit : this.items.size();
        }
        else
        {
            return (this.items == null) ? 0 : this.items.size();
        }
    }

    @Override
    public Object getItem(int position)
    {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        QobuzViewHolder holder = null;

        // A view is inflated only when none is handed back for reuse. A reused view already
        // carries its holder in the tag.
        if (convertView == null)
        {
            holder = new QobuzViewHolder(AlbumListAdapter.this);

            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_qobuz_new_releases, null);
            holder.cover = (ImageView) convertView.findViewById(R.id.vicon);
            holder.titleView = (TextView) convertView.findViewById(R.id.vtitle);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.vdesc);
            holder.detailView = (TextView) convertView.findViewById(R.id.vinfo1);
            holder.extraView = (TextView) convertView.findViewById(R.id.vinfo2);

            convertView.setTag(holder);
        }
        else
        {
            holder = (QobuzViewHolder) convertView.getTag();
        }

        // Throws ClassCastException if the list holds any MediaItem that is not an AlbumItem.
        AlbumItem d = (AlbumItem) this.items.get(position);
        holder.titleView.setText(d.title);
        holder.subtitleView.setText(d.artistName);

        if (d.hiRes)
        {
            holder.detailView.setVisibility(View.VISIBLE);
            holder.detailView.setText(this.context.getResources().getString(R.string.HI_RES).toUpperCase());
        }
        else
        {
            holder.detailView.setVisibility(View.GONE);
            // The text is cleared as well as hidden, so a recycled row does not keep the previous
            // item's label.
            holder.detailView.setText("");
        }

        if (d.releaseInfo != null)
        {
            holder.extraView.setVisibility(View.VISIBLE);
            holder.extraView.setText(d.releaseInfo);
        }
        else
        {
            holder.extraView.setVisibility(View.GONE);
        }

        // Cover loading uses the image loader, display options and loading listener inherited from
        // BaseCardAdapter.
        imageLoader.displayImage(d.coverUrl, holder.cover, displayOptions, loadingListener);

        return convertView;
    }
}
