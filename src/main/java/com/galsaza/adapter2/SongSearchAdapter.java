/*
 * Binds SongItem search results to rows that show a cover, a title of up to two lines, a subtitle
 * and a duration. Child views are cached in a SongViewHolder stored as the row's tag. Each binding
 * attaches fresh listeners: the row reports its position to the ItemSelectListener, and the more
 * button calls the AdapterCallback. When a device is active, the title turns the song_title_fg
 * color if the player's current title, album and artist match the item, and white otherwise.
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
import com.galsaza.model.qingting.SongItem;
import com.galsaza.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.model.c_2;

public final class SongSearchAdapter extends BaseImageAdapter {

    private Context context;
    private List<SongItem> items = new ArrayList();
    /**
     * getView passes this one URL to the image loader for every row's cover.
     */
    private String imageBaseUrl = "";
    private String sourceName = "";
    /**
     * Package-private so the click listener classes can read them when a tap happens; a null
     * listener means the tap is ignored.
     */
    ItemSelectListener itemClickListener;
    AdapterCallback moreListener;

    public SongSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Attaches the item select listener to this adapter
     *
     * @param listener the listener
     */
    public final void setItemClickListener(ItemSelectListener listener) {
        this.itemClickListener = listener;
    }

    public final void setMoreListener(AdapterCallback listener) {
        this.moreListener = listener;
    }

    /**
     * Sets the base image url
     *
     * @param url the base image url
     */
    public final void setImageBaseUrl(String url) {
        // Used at the next binding; rows already drawn keep the image they loaded.
        this.imageBaseUrl = url;
    }

    /**
     * Sets the list of items to be used by the adapter
     *
     * @param items the list of items
     */
    public final void setItems(List<SongItem> items) {
        // Stored by reference, without a redraw; the caller must refresh the list.
        this.items = items;
    }

    /**
     * Sets the source name
     *
     * @param name the source name
     */
    public final void setSourceName(String name) {
        this.sourceName = name;
    }

    /**
     * Gets the list of items
     *
     * @return the list of items
     */
    public final List<SongItem> getItems() {
        // Returns the stored list itself, not a copy.
        return items;
    }

    @
    Override
    public final int getCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @
    Override
    public final Object getItem(int position) {
        // Returns the boxed position rather than the SongItem.
        return Integer.valueOf(position);
    }

    @
    Override
    public final long getItemId(int position) {
        return position;
    }

    @
    Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        SongViewHolder holder = null;
        // Only a new row is inflated and has its children looked up; a recycled row reuses the
        // holder from its tag.
        if (convertView == null) {
            holder = new SongViewHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.item_msc_search_ttpod, null);
            holder.coverImage = ((ImageView) view.findViewById(R.id.vsong_img));
            holder.durationText = ((TextView) view.findViewById(R.id.vsong_duration));
            holder.moreButton = ((Button) view.findViewById(R.id.vmore));
            holder.artistText = ((TextView) view.findViewById(R.id.vsong_singername));
            holder.titleText = ((TextView) view.findViewById(R.id.vsong_name));
            holder.rootView = view;
            view.setTag(holder);
            ViewUtils.initViewGroup((ViewGroup) view);
        } else {
            view = convertView;
            holder = (SongViewHolder) view.getTag();
        }
        final SongItem item = this.items.get(position);
        holder.coverImage.setVisibility(View.VISIBLE);
        holder.titleText.setText(item.title);
        // The title is made multi-line with a cap of two lines at each binding, so the settings
        // apply to recycled rows as well.
        holder.titleText.setSingleLine(false);
        holder.titleText.setMaxLines(2);
        holder.artistText.setText(item.subtitle);
        holder.moreButton.setVisibility(View.GONE);
        // The placeholder is shown first, so a recycled row does not show its old cover while the
        // load runs.
        holder.coverImage.setImageResource(R.drawable.global_images);
        this.imageLoader.displayImage(this.imageBaseUrl, holder.coverImage, this.displayOptions, this.loadingListener);
        // findViewById returns null when the layout has no view with that id, so the duration is
        // set only if the view exists.
        if (holder.durationText != null) {
            holder.durationText.setText(c_2.a(item.duration));
        }
        holder.moreButton.setEnabled(true);
        holder.moreButton.setBackgroundResource(R.drawable.select_icon_search_more);
        // New listeners at each binding keep the captured position matched to the item the
        // recycled row now shows.
        holder.moreButton.setOnClickListener(new SearchMoreClickListener(this, position));
        holder.rootView.setOnClickListener(new SearchItemClickListener(this, position));
        // With no active device, the title color is not set and stays as the previous binding left
        // it.
        if (WAApplication.instance.activeDevice != null) {
            PlayerStatus status = (WAApplication.instance.activeDevice).playerStatus;
            // Each player field containing <UNKNOWN>, in any letter case, becomes an empty string
            // before the comparison; for example, an album of "<Unknown>" upper-cases to
            // "<UNKNOWN>" and becomes "".
            String albumUp = (status.currentAlbum.artist).toUpperCase();
            String artistName = albumUp.contains("<UNKNOWN>") ? "" : status.currentAlbum.artist;
            String albumTT = status.currentAlbum.album;
            albumUp = albumTT.toUpperCase();
            albumTT = albumUp.contains("<UNKNOWN>") ? "" : status.currentAlbum.album;
            String title = status.currentAlbum.title;
            albumUp = title.toUpperCase();
            title = albumUp.contains("<UNKNOWN>") ? "" : status.currentAlbum.title;
            // All three normalized fields must equal the item's for the highlight color.
            if ((title.equals(item.title)) && (albumTT.equals(item.album)) && (artistName.equals(item.artist))) {
                (holder.titleText).setTextColor((WAApplication.instance.getResources()).getColor(R.color.song_title_fg));
            } else {
                (holder.titleText).setTextColor((WAApplication.instance.getResources()).getColor(R.color.white));
            }
        }
        return view;
    }

}
