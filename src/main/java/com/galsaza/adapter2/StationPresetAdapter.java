/*
 * Binds preset stations to the same detail row layout that StationListAdapter uses, with a preset
 * button that reports its station through the public PresetSelectListener. Each binding sets the
 * title and description, shows a placeholder icon and, when an image loader is present, loads the
 * small_thumb thumbnail. The AppConfig.edtPassword flag decides whether the preset button is
 * visible. When a device is active, the title color shows whether the player's current track
 * matches the station, and only then is the button's click handler attached.
 */
package com.galsaza.adapter2;

import android.content.Context;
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
import com.galsaza.model.media.MediaItem;

import app.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter instance for Preset Stations
 */
public final class StationPresetAdapter extends BaseImageAdapter
{
    /**
     * Public and read by PresetClickListener when a tap happens; there is no setter, so callers
     * assign it directly.
     */
    public PresetSelectListener listener;
    private Context context = null;
    private List<MediaItem> items = new ArrayList();

    /**
     * Constructs an instance with the given context
     * @param context the context
     */
    public StationPresetAdapter(Context context)
    {
        this.context = context;
    }

    /**
     * Sets the list of items to be used to populate the view
     *
     * @param currentItems the list of items
     */
    public final void setItems(List<MediaItem> currentItems) {
        // Stored by reference, without a redraw; the caller must refresh the list.
        this.items = currentItems;
    }

    /**
     * @return the current list of items
     */
    public final List<MediaItem> getItems() {
        // Returns the stored list itself, not a copy.
        return this.items;
    }

    @Override
    public final int getCount()
    {
        // A null list counts as zero rows.
        return this.items==null ? 0 : this.items.size();
    }

    @Override
    public final Object getItem(int arg0)
    {
        // Returns the boxed position rather than the MediaItem.
        return Integer.valueOf(arg0);
    }

    @Override
    public final long getItemId(int arg0)
    {
        return arg0;
    }

    @Override
    public final View getView(int arg0, View arg1, ViewGroup arg2) {
        PresetHolder holder = null;
        // Only a new row is inflated and looked up; a recycled row reuses the holder from its tag.
        if (arg1==null) {
            holder = new PresetHolder();
            arg1 = LayoutInflater.from(this.context).inflate(R.layout.item_qingting_station_detail, null);
            holder.iconImage =  ((ImageView)arg1.findViewById(R.id.vicon));
            holder.titleText = ((TextView)arg1.findViewById(R.id.vtitle));
            holder.descriptionText = ((TextView)arg1.findViewById(R.id.vdescription));
            holder.presetButton = ((Button)arg1.findViewById(R.id.vpreset));
            arg1.setTag(holder);
        } else {
            holder = (PresetHolder)arg1.getTag();
        }

        // Held in a final local so the click listener created below keeps this row's station.
        final MediaItem station = this.items.get(arg0);
        holder.titleText.setText(station.title);
        holder.descriptionText.setText(station.description);

        holder.iconImage.setImageResource(R.drawable.global_images);
        // When no image loader is set, the remote load is skipped and the placeholder stays.
        if (this.imageLoader != null) {
            String thumbUrl = station.thumbnails.get("small_thumb");
            this.imageLoader.displayImage(thumbUrl, holder.iconImage, this.displayOptions, this.loadingListener);
        }
        // Visibility is set at each binding, so a recycled row does not keep the previous value.
        if (AppConfig.edtPassword) {
            holder.presetButton.setVisibility(View.INVISIBLE);
        } else {
            holder.presetButton.setVisibility(View.VISIBLE);
        }
        // Both the title color and the preset handler depend on an active device; without one, a
        // newly inflated row's button gets no handler here and a recycled row's color is left
        // unchanged.
        if (com.galsaza.app.WAApplication.instance.activeDevice != null)
        {
            PlayerStatus status = (com.galsaza.app.WAApplication.instance.activeDevice).playerStatus;
            // Each player field containing <UNKNOWN> in any letter case becomes an empty string,
            // so it matches a station whose field is empty.
            String albumUp = status.currentAlbum.artist.toUpperCase();
            String artistName = "";
            if (!albumUp.contains("<UNKNOWN>"))
                artistName = status.currentAlbum.artist;
            String albumTT = status.currentAlbum.album;

            albumUp = albumTT.toUpperCase();
            if (!albumUp.contains("<UNKNOWN>")) {
                albumTT = status.currentAlbum.album;
            } else {
                albumTT = "";
            }

            String title = status.currentAlbum.title;
            albumUp = title.toUpperCase();
            if (!albumUp.contains("<UNKNOWN>")) {
                title = status.currentAlbum.title;
            } else {
                title = "";
            }
            // Title and album are compared with the station's title and album, and the player's
            // artist is compared with the station's description; all three must be equal for the
            // highlight color.
            if ((title.equals(station.title)) &&
                    (albumTT.equals(station.album)) &&
                    (artistName.equals(station.description))) {
                holder.titleText.setTextColor(WAApplication.instance.getResources().getColor(R.color.song_title_fg));
            } else {
                holder.titleText.setTextColor(WAApplication.instance.getResources().getColor(R.color.white));
            }

            // A fresh listener at each binding carries the current station and replaces the one
            // left from the row's earlier use.
            holder.presetButton.setOnClickListener(new PresetClickListener(this, arg0, station));
        }

        return arg1;
    }

}
