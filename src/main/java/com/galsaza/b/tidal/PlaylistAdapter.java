/*
 * Binds MediaItem playlists into rows that show a cover, a white title, a track count and a fixed
 * description. Image loading goes through BaseImageAdapter's imageLoader and image resource
 * fields. The three resource-id overrides all return the same sourcemanage_tidalhome_012 drawable.
 * Each getView resolves the row's views afresh, then fills them from the item at that position.
 */
package com.galsaza.b.tidal;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.BaseImageAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.MediaItem;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistAdapter extends BaseImageAdapter {
    private Context context = null;
    /**
     * Strings come from the application instance's resources rather than from the passed context.
     */
    private Resources resources = null;
    private List<MediaItem> playlists = new ArrayList();

    public PlaylistAdapter(Context c) {
        this.context = c;
        this.resources = WAApplication.instance.getResources();
    }

    @Override
    protected final int getPlaceholderResId() {
        // Placeholder, error and empty ids all return one drawable, so every fallback state shows
        // the same picture.
        return R.drawable.sourcemanage_tidalhome_012;
    }

    public final void setPlaylists(List<MediaItem> playlists) {
        this.playlists = playlists;
    }

    @Override
    protected final int getErrorResId() {
        return R.drawable.sourcemanage_tidalhome_012;
    }

    @Override
    protected final int getEmptyResId() {
        return R.drawable.sourcemanage_tidalhome_012;
    }

    public final List<MediaItem> getPlaylists() {
        return this.playlists;
    }

    @Override
    public final int getCount() {
        // A null list is allowed and counts as empty.
        return this.playlists == null ? 0 : this.playlists.size();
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
        PlaylistHolder holder;
        // A new row gets only its holder here; its views are looked up on every bind below.
        if (v == null) {
            holder = new PlaylistHolder();
            v = LayoutInflater.from(this.context).inflate(R.layout.item_tidal_playlist, null);
            v.setTag(holder);
        } else {
            holder = (PlaylistHolder) v.getTag();
        }
        MediaItem item = this.playlists.get(position);
        ((RelativeLayout) v.findViewById(R.id.vbox1)).setVisibility(View.VISIBLE);
        // The vbox1 container is made visible, and the views whose ids end in 1 are resolved each
        // time, overwriting the holder fields.
        holder.icon = (ImageView) v.findViewById(R.id.vicon1);
        holder.title = (TextView) v.findViewById(R.id.vtitle1);
        holder.description = (TextView) v.findViewById(R.id.vdescription1);
        holder.tracksText = (TextView) v.findViewById(R.id.vtxt_tracks1);
        holder.title.setTextColor(this.context.getResources().getColor(R.color.white));
        holder.title.setText(item.title);
        // The text is the count, a space and the lower-cased sourcemanage_tidal_007 string, so a
        // trackCount of 24 yields 24 followed by that word.
        holder.tracksText.setText(item.trackCount + " " + this.resources.getString(R.string.sourcemanage_tidal_007).toLowerCase());
        holder.description.setText(this.resources.getString(R.string.sourcemanage_tidal_012));
        // The placeholder is set first so that a recycled row does not keep another playlist's
        // cover, and so that it remains when there is no loader.
        holder.icon.setImageResource(R.drawable.sourcemanage_tidalhome_012);
        // With a null loader, only the placeholder drawable is shown.
        if (this.imageLoader != null) {
            this.imageLoader.displayImage(item.coverUrl, holder.icon, this.defaultImageRes, this.emptyImageRes);
        }
        return v;
    }
}
