/*
 * Binds a list of media items, each cast to QobuzAlbum, into release cards with title, artist,
 * optional hi-res and release-info labels and a cover loaded through Glide. setItems supplies the
 * list shared by getCount and getView. getView reuses row views through a ReleaseViewHolder kept
 * in the view tag. Covers load through the fragment given at construction, which ties each image
 * request to that fragment's lifecycle.
 */
package com.galsaza.qobuz.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galsaza.OPURES.R;
import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.model.qobuz.release.QobuzAlbum;

import java.util.ArrayList;
import java.util.List;

public final class ReleaseListAdapter extends BaseCardAdapter
{
    private Context                                context = null;

    private List<com.galsaza.model.qobuz.MediaItem> items   = new ArrayList<>();
    /**
     * Scope used for every Glide image request made while binding rows.
     */
    private Fragment                               fragment      = null;

    public ReleaseListAdapter(Context context, Fragment fragment)
    {
        this.context = context;
        this.fragment = fragment;
    }

    public void setItems(List<com.galsaza.model.qobuz.MediaItem> items)
    {
        this.items = items;
    }

    @Override
    public int getCount()
    {
        // A null list is shown as zero rows.
        return (this.items == null) ? 0 : this.items.size();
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
        ReleaseViewHolder holder = null;

        // Inflation and the view lookups happen only for a new row. Reused rows take their holder
        // from the tag.
        if (convertView == null)
        {
            holder = new ReleaseViewHolder(ReleaseListAdapter.this);

            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_qobuz_new_releases, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.vicon);
            holder.title = (TextView) convertView.findViewById(R.id.vtitle);
            holder.subtitle = (TextView) convertView.findViewById(R.id.vdesc);
            holder.info1 = (TextView) convertView.findViewById(R.id.vinfo1);
            holder.info2 = (TextView) convertView.findViewById(R.id.vinfo2);

            convertView.setTag(holder);
        }
        else
        {
            holder = (ReleaseViewHolder) convertView.getTag();
        }

        // Throws ClassCastException for any item that is not a QobuzAlbum.
        QobuzAlbum d = (QobuzAlbum) this.items.get(position);
        holder.title.setText(d.title);
        holder.subtitle.setText(d.artistName);

        if (d.hiRes)
        {
            holder.info1.setVisibility(View.VISIBLE);
            holder.info1.setText(this.context.getResources().getString(R.string.HI_RES).toUpperCase());
        }
        else
        {
            holder.info1.setVisibility(View.GONE);
            // The text is cleared as well as hidden, so a recycled card does not keep the previous
            // label.
            holder.info1.setText("");
        }

        if (d.releaseInfo != null)
        {
            holder.info2.setVisibility(View.VISIBLE);
            holder.info2.setText(d.releaseInfo);
        }
        else
        {
            holder.info2.setVisibility(View.GONE);
        }

        // The default cover shows while loading and when loading fails. DiskCacheStrategy.ALL
        // keeps both the source image and the resized result on disk.
        Glide.with(this.fragment).load(d.coverUrl).placeholder(MediaItem.defaultCover)
                .error(MediaItem.defaultCover).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.icon);

        return convertView;
    }
}
