/*
 * Binds playlist items to list rows: each row shows the playlist title, its track count followed
 * by a lowercased string resource, a fixed description string and an image loaded from its URL.
 * Rows are recycled through a PlaylistViewHolder stored in the view tag, and every shown field is
 * rewritten on each bind.
 */
package com.galsaza.b.tidal;

import android.content.Context;
import android.content.res.Resources;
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

public final class PlaylistListAdapter extends BaseImageAdapter
{
    private Context context = null;
    private Resources resources = null;
    private List<MediaItem> playlists = new ArrayList<>();

    public PlaylistListAdapter(Context context)
    {
        this.context = context;
        this.resources = WAApplication.instance.getResources();
    }

    @Override
    protected final int getErrorResId()
    {
        // The three fallback hooks share one drawable, which differs from the placeholder set in
        // getView.
        return R.drawable.sourcemanage_tidalhome_012;
    }

    @Override
    protected final int getPlaceholderResId()
    {
        return R.drawable.sourcemanage_tidalhome_012;
    }

    @Override
    protected final int getEmptyResId()
    {
        return R.drawable.sourcemanage_tidalhome_012;
    }

    public final void setPlaylists(List<MediaItem> playlists)
    {
        // Keeps the caller's list itself; null is allowed and yields zero rows.
        this.playlists = playlists;
    }

    public final List<MediaItem> getPlaylists()
    {
        // Returns the list the adapter reads, not a copy.
        return this.playlists;
    }

    @Override
    public final int getCount()
    {
        // getView indexes playlists directly and relies on this null-guarded count for its range.
        return this.playlists == null ? 0 : this.playlists.size();
    }

    @Override
    public final Object getItem(int position)
    {
        // Boxed position, not the playlist item.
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
        PlaylistViewHolder holder;
        if (convertView == null)
        {
            holder = new PlaylistViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_tidal_playlists_listview, null);
            holder.iconView = ((ImageView)convertView.findViewById(R.id.vicon));
            holder.titleView = ((TextView)convertView.findViewById(R.id.vtitle));
            holder.descriptionView = ((TextView)convertView.findViewById(R.id.vdescription));
            holder.tracksView = ((TextView)convertView.findViewById(R.id.vtxt_tracks));
            convertView.setTag(holder);
        }
        else
        {
            holder = (PlaylistViewHolder)convertView.getTag();
        }
        MediaItem item = this.playlists.get(position);
        // The title colour is read through the context's resources, the other strings through the
        // application's.
        holder.titleView.setTextColor(this.context.getResources().getColor(R.color.white));
        holder.titleView.setText(item.title);
        // The count is joined to the lowercased string with no separator; a trackCount of 12
        // yields the digits 12 directly followed by that text.
        holder.tracksView.setText(item.trackCount + this.resources.getString(R.string.sourcemanage_tidal_007).toLowerCase());
        // The same description string goes on every row.
        holder.descriptionView.setText(this.resources.getString(R.string.sourcemanage_tidal_008));
        holder.iconView.setImageResource(R.drawable.sourcemanage_tidalhome_014);
        if (this.imageLoader != null)
            this.imageLoader.displayImage(item.imageUrl, holder.iconView, this.displayOptions, this.loadingListener);
        return convertView;
    }
}
