/*
 * Shows MediaItem tracks as rows with a title, a grey artist, a white duration and an optional
 * cover, highlighting the track the active device is playing. getView builds a TrackHolder once
 * per new row and refills it on every bind. The row's more button gets a TrackClickListener that
 * reports the position and the list to the OnTrackActionListener. setShowImages switches both
 * cover visibility and cover loading, and images go through BaseImageAdapter's loader with
 * sourcemanage_tidalhome_013 for every fallback.
 */
package com.galsaza.b.tidal;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.BaseImageAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.tidal.MediaItem;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.model.c_2;

public final class TrackListAdapter extends BaseImageAdapter {
    /**
     * Package-visible so that TrackClickListener reads the list as it stands at click time.
     */
    List<MediaItem> tracks = new ArrayList();
    OnTrackActionListener trackListener;
    private Context context = null;
    /**
     * -1 means every track is counted.
     */
    private int limit = -1;
    private boolean showImages = false;

    public TrackListAdapter(Context c) {
        this.context = c;
        this.limit = -1;
    }

    @Override
    protected final int getPlaceholderResId() {
        return R.drawable.sourcemanage_tidalhome_013;
    }

    public final void setTrackListener(OnTrackActionListener trackListener) {
        this.trackListener = trackListener;
    }

    public final void setTracks(List<MediaItem> items) {
        // Stored as given; null makes getCount return zero.
        this.tracks = items;
    }

    public final void setShowImages(boolean showImages) {
        this.showImages = showImages;
    }

    @Override
    protected final int getErrorResId() {
        return R.drawable.sourcemanage_tidalhome_013;
    }

    @Override
    protected final int getEmptyResId() {
        return R.drawable.sourcemanage_tidalhome_013;
    }

    public final List<MediaItem> getTracks() {
        return this.tracks;
    }

    @Override
    public final int getCount() {
        int size = 0;
        if (this.limit == -1) {
            if (this.tracks != null) {
                size = this.tracks.size();
            }
            return size;
        }
        // a limited list shows at most ten tracks
        if (this.tracks != null) {
            size = this.tracks.size() >= 10 ? 10 : this.tracks.size();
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
        TrackHolder holder;
        if (v == null) {
            holder = new TrackHolder();
            v = LayoutInflater.from(this.context).inflate(R.layout.item_tidal_tracks_detail, null);
            holder.moreButton = (Button) v.findViewById(R.id.vmore);
            holder.number = (TextView) v.findViewById(R.id.vnum);
            holder.icon = (ImageView) v.findViewById(R.id.vicon);
            holder.artist = (TextView) v.findViewById(R.id.vartist);
            holder.title = (TextView) v.findViewById(R.id.vtitle);
            holder.duration = (TextView) v.findViewById(R.id.vduration);
            holder.rootView = v;
            v.setTag(holder);
        } else {
            holder = (TrackHolder) v.getTag();
        }
        // The number column is always hidden, though its text is still filled in
        // below.
        holder.number.setVisibility(View.GONE);
        // Icon visibility is set on every bind because rows are recycled between tracks.
        if (this.showImages) {
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        MediaItem item = this.tracks.get(position);
        holder.moreButton.setVisibility(View.VISIBLE);
        // Positions are zero-based, so the first row reads 1.
        holder.number.setText("" + (position + 1));
        holder.title.setText(item.title);
        holder.artist.setTextColor(Color.GRAY);
        holder.artist.setText(item.artist);
        // The raw duration is passed to c_2.a unchanged.
        holder.duration.setText(c_2.a(item.duration));
        holder.duration.setTextColor(this.context.getResources().getColor(R.color.white));
        // When images are off, the icon is hidden above. With images on but no loader, the icon
        // keeps whatever it last showed.
        if (this.showImages && this.imageLoader != null) {
            this.imageLoader.displayImage(item.coverUrl, holder.icon, this.defaultImageRes, this.emptyImageRes);
        }
        if (WAApplication.instance.activeDevice != null) {
            PlayerStatus p = WAApplication.instance.activeDevice.playerStatus;
            // currentAlbum and its title, display name and artist must be non-null here, because
            // equals is called on each. A match on all three colours the title song_title_fg;
            // otherwise it is white.
            if (p.currentAlbum.title.equals(item.title) && p.currentAlbum.displayName.equals(item.displayName) && p.currentAlbum.artist.equals(item.artist)) {
                holder.title.setTextColor(this.context.getResources().getColor(R.color.song_title_fg));
            } else {
                holder.title.setTextColor(this.context.getResources().getColor(R.color.white));
            }
            // The more button is wired only while a device is active. Creating a new listener on
            // each bind keeps its position in step with the recycled row.
            holder.moreButton.setOnClickListener(new TrackClickListener(this, position));
        }
        return v;
    }
}
