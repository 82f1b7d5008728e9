/*
 * Binds station entries to detail rows showing an icon, a title and a subtitle, with the preset
 * button always hidden. Views are cached in a StationListHolder in the row's tag. Each binding
 * shows a placeholder and then asks the inherited image loader for the station's small_thumb
 * thumbnail. When a device is active, the title color is chosen after comparing the player's
 * current track with the row, using the same <UNKNOWN> normalization as the song adapters.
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
import com.galsaza.model.media.StationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter instance for station details
 */
public final class StationListAdapter extends BaseImageAdapter {

    private Context context = null;
    /**
     * May be replaced by null through setItems; getCount then reports zero rows.
     */
    private List<MediaItem> items = new ArrayList();

    /**
     * Constructs an instance with the given context
     *
     * @param context the application context
     */
    public StationListAdapter(Context context) {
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
        return items;
    }

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed position rather than the MediaItem.
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        StationListHolder holder = null;
        View view = convertView;
        // Only a new row is inflated and looked up; a recycled row reuses the holder from its tag.
        if (convertView == null) {
            holder = new StationListHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.item_qingting_station_detail, null);
            holder.iconImage = ((ImageView) view.findViewById(R.id.vicon));
            holder.titleText = ((TextView) view.findViewById(R.id.vtitle));
            holder.descriptionText = ((TextView) view.findViewById(R.id.vdescription));
            holder.presetButton = ((Button) view.findViewById(R.id.vpreset));
            view.setTag(holder);
        } else {
            holder = (StationListHolder) view.getTag();
        }
        // Hidden at each binding, and this adapter attaches no handler to it.
        holder.presetButton.setVisibility(View.INVISIBLE);
        // Every item must be a StationItem even though the list is typed as MediaItem; otherwise
        // this cast throws ClassCastException.
        StationItem currentItem = (StationItem) items.get(position);
        holder.titleText.setText(currentItem.title);
        holder.descriptionText.setText(currentItem.subtitle);
        // The placeholder covers the icon until the thumbnail load below finishes.
        holder.iconImage.setImageResource(R.drawable.global_images);
        String thumbUrl = currentItem.thumbnails.get("small_thumb");
        this.imageLoader.displayImage(thumbUrl, holder.iconImage, this.displayOptions, loadingListener);
        // With no active device, the title color is not set and keeps its earlier value.
        if (WAApplication.instance.activeDevice != null) {
            PlayerStatus status = (WAApplication.instance.activeDevice).playerStatus;
            // Player fields containing <UNKNOWN> in any letter case become empty strings before
            // the comparison below.
            String albumUp = (status.currentAlbum.artist).toUpperCase();
            String artistName = albumUp.contains("<UNKNOWN>") ? "" : status.currentAlbum.artist;
            String albumTT = status.currentAlbum.album;
            albumUp = albumTT.toUpperCase();
            albumTT = albumUp.contains("<UNKNOWN>") ? "" : status.currentAlbum.album;
            String title = status.currentAlbum.title;
            albumUp = title.toUpperCase();
            title = albumUp.contains("<UNKNOWN>") ? "" : status.currentAlbum.title;
            if ((title.equals(currentItem.title)) && (albumTT.equals(currentItem.title)) && (artistName.equals(currentItem.title))) {
                (holder.titleText).setTextColor((WAApplication.instance.getResources()).getColor(R.color.song_title_fg));
            } else {
                (holder.titleText).setTextColor((WAApplication.instance.getResources()).getColor(R.color.white));
            }
        }
        return view;
    }

}
