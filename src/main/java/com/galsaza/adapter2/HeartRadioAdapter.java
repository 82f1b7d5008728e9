/*
 * Binds a list of AlbumItem objects to list rows whose layout and text depend on an integer mode
 * from 0 to 3. Each row caches its child views in a HeartRadioHolder stored as the view's tag, so
 * a recycled view skips the lookups. In modes 0 and 3, when a device is active, the title turns
 * the song_title_fg color if the row matches the player's current title, album and artist, and
 * white otherwise. Each path through getView loads the cover through the inherited image loader
 * and attaches a fresh HeartRadioClickListener. That listener reports the row's position and the
 * current list to the item select listener.
 */
package com.galsaza.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galsaza.OPURES.R;
import com.galsaza.adapter.BaseImageAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.qingting.album.AlbumInfo;
import com.galsaza.model.qingting.album.AlbumItem;
import com.galsaza.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class HeartRadioAdapter extends BaseImageAdapter {

    private Context context;
    /**
     * Starts empty, but setItems may replace it with null; getCount treats null as zero rows.
     */
    private List<AlbumItem> items = new ArrayList();
    /**
     * Package-private so HeartRadioClickListener can read it when a tap happens; while it is null,
     * taps do nothing.
     */
    HeartRadioSelectListener itemClickListener;
    HeartRadioCallback moreListener;
    /**
     * Chooses the branch getView uses to lay out a row; values 0 to 3 have branches, and any other
     * value only refreshes the cover image and click handler, leaving the recycled row's text and
     * visibility as they were.
     */
    private int mode = 0;


    public HeartRadioAdapter(Context context) {
        this.context = context;
    }

    /**
     * Sets the display mode
     *
     * @param mode the display mode
     */
    public final void setMode(int mode) {
        // getView reads the mode at each binding, so rows already on screen keep their old layout
        // until the list binds them again.
        this.mode = mode;
    }

    /**
     * Attaches the item select listener to this adapter
     *
     * @param listener the listener
     */
    public final void setItemClickListener(HeartRadioSelectListener listener) {
        this.itemClickListener = listener;
    }

    public final void setMoreListener(HeartRadioCallback listener) {
        this.moreListener = listener;
    }

    /**
     * @return the image loader
     */
    public final ImageLoader getImageLoader() {
        // Returns the loader inherited from BaseImageAdapter, the same instance the rows use for
        // their covers.
        return this.imageLoader;
    }

    /**
     * @return the current list of items
     */
    public final List<AlbumItem> getItems() {
        // Returns the stored list itself, not a copy.
        return items;
    }

    /**
     * Sets the list of items to be used to populate the view
     *
     * @param items the list of items
     */
    public final void setItems(List<AlbumItem> items) {
        // Keeps the caller's list by reference and does not notify the list view, so the caller
        // must trigger the redraw.
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int paramInt) {
        // Returns the boxed position rather than the AlbumItem; callers that need the item should
        // index into getItems().
        return Integer.valueOf(paramInt);
    }

    @Override
    public final long getItemId(int paramInt) {
        // The id is the position, so it stays stable only while the list order does not change.
        return paramInt;
    }

    @Override
    public final View getView(final int position, View convertView,
                              ViewGroup parent) {
        HeartRadioHolder holder = null;
        View view = convertView;
        // Only a new row is inflated and has its children looked up; a recycled row reuses the
        // holder in its tag, which assumes the view was built by this adapter.
        if (view == null) {
            holder = new HeartRadioHolder();
            // With a null root, the layout_ attributes of the layout's root element are not
            // applied against the list.
            view = LayoutInflater.from(this.context).inflate(
                    R.layout.item_niheartradio_search_main, null);
            holder.coverImage = ((ImageView) view.findViewById(R.id.vsong_img));
            holder.durationText = ((TextView) view
                    .findViewById(R.id.vsong_duration));
            holder.moreButton = ((Button) view.findViewById(R.id.vmore));
            holder.artistText = ((TextView) view
                    .findViewById(R.id.vsong_singername));
            holder.titleText = ((TextView) view.findViewById(R.id.vsong_name));
            holder.rootView = view;
            view.setTag(holder);
            ViewUtils.initViewGroup((ViewGroup) view);
        } else {
            holder = (HeartRadioHolder) view.getTag();
        }
        // The list view asks only for positions below getCount, so this index stays in range.
        AlbumItem item = this.items.get(position);
        // Mode 0 shows the title and cover and hides the duration and the more button. The second
        // line is the artist name for an AlbumInfo item and the subtitle for any other item.
        if (this.mode == 0) {
            holder.durationText.setVisibility(View.GONE);
            holder.coverImage.setVisibility(View.VISIBLE);
            holder.moreButton.setVisibility(View.GONE);
            holder.titleText.setText(item.title);
            if (item instanceof AlbumInfo) {
                AlbumInfo tmp = (AlbumInfo) item;
                holder.artistText.setText(tmp.artistName);
            } else {
                holder.artistText.setText(item.subtitle);
            }
            // Clears any compound drawables a recycled row may still carry.
            holder.titleText.setCompoundDrawables(null, null, null, null);
            // The placeholder is set first, so a recycled row does not show the previous cover
            // while the new one loads.
            holder.coverImage.setImageResource(R.drawable.global_images);

            // With no active device, the title color is not set here and keeps whatever the row's
            // earlier binding gave it.
            if (WAApplication.instance.activeDevice != null) {
                PlayerStatus status = (WAApplication.instance
                        .activeDevice).playerStatus;
                // The match is exact on all three fields; for example, a row titled A with album B
                // and artist C is highlighted only if the player reports exactly A, B and C.
                if ((status.currentAlbum.title.equals(item.title))
                        && (status.currentAlbum.album.equals(item.album))
                        && (status.currentAlbum.artist.equals(item.artist)))
                    holder.titleText.setTextColor(this.context.getResources()
                            .getColor(R.color.song_title_fg));
                else
                    holder.titleText.setTextColor(this.context.getResources()
                            .getColor(R.color.white));
            }
        } else if (this.mode == 1) {
            // Mode 1 always shows the subtitle and a white title, without checking what the device
            // is playing.
            holder.coverImage.setVisibility(View.VISIBLE);
            holder.artistText.setVisibility(View.VISIBLE);
            holder.durationText.setVisibility(View.GONE);
            holder.moreButton.setVisibility(View.GONE);
            holder.titleText.setText(item.title);
            holder.artistText.setText(item.subtitle);
            holder.titleText.setCompoundDrawables(null, null, null, null);
            holder.titleText.setTextColor(this.context.getResources().getColor(
                    R.color.white));
            holder.coverImage.setImageResource(R.drawable.global_images);
        } else if (this.mode == 2) {
            // Mode 2 hides the duration view only if the layout has one, keeps the title white and
            // skips the playing-track check.
            holder.coverImage.setVisibility(View.VISIBLE);
            holder.artistText.setVisibility(View.VISIBLE);
            holder.moreButton.setVisibility(View.GONE);
            if ((holder.durationText != null)) {
                holder.durationText.setVisibility(View.GONE);
            }

            holder.titleText.setText((item.title));
            holder.titleText.setCompoundDrawables(null, null, null, null);
            holder.titleText.setTextColor(this.context.getResources().getColor(
                    R.color.white));
            holder.artistText.setText(item.subtitle);

        } else if (mode == 3) {
            // Mode 3 needs every item to be an AlbumInfo; for any other item the cast below throws
            // ClassCastException.
            holder.coverImage.setVisibility(View.VISIBLE);
            holder.artistText.setVisibility(View.VISIBLE);
            holder.durationText.setVisibility(View.GONE);
            holder.moreButton.setVisibility(View.GONE);
            AlbumInfo ai = (AlbumInfo) item;
            holder.titleText.setText(item.title);
            holder.artistText.setText((ai.artistName));
            holder.titleText.setCompoundDrawables(null, null, null, null);
            holder.coverImage.setImageResource(R.drawable.global_images);

            if (WAApplication.instance.activeDevice == null) {
                // This early return skips the status match below, so the image load and click
                // handler are set here first.
                this.imageLoader.displayImage(item.imageUrl, holder.coverImage,
                        this.displayOptions, this.loadingListener);
                holder.rootView.setOnClickListener(new HeartRadioClickListener(this, position));
                return view;
            }
            PlayerStatus status = (WAApplication.instance
                    .activeDevice).playerStatus;

            // Each player field is upper-cased only to test it for the <UNKNOWN> marker. A field
            // that contains the marker becomes an empty string, so it can match an item whose
            // field is empty. For example, an artist of "<unknown>" upper-cases to "<UNKNOWN>" and
            // becomes "".
            String albumUp = (status.currentAlbum.artist).toUpperCase();

            String artistName = "";
            if (!albumUp.contains("<UNKNOWN>"))
                artistName = status.currentAlbum.artist;

            String albumTT = status.currentAlbum.album;
            albumUp = albumTT.toUpperCase();
            if (!albumUp.contains("<UNKNOWN>"))
                albumTT = status.currentAlbum.album;
            else
                albumTT = "";
            String title = status.currentAlbum.title;
            albumUp = title.toUpperCase();
            if (!albumUp.contains("<UNKNOWN>"))
                title = status.currentAlbum.title;
            else
                title = "";
            // All three normalized fields must equal the item's; this branch reads the highlight
            // color through the application's resources rather than the row's context.
            if (title.equals((item.title))
                    && albumTT.equals(item.album)
                    && artistName.equals(item.artist))
                holder.titleText.setTextColor(WAApplication.instance.getResources()
                        .getColor(R.color.song_title_fg));
            else {
                holder.titleText.setTextColor(context.getResources()
                        .getColor(R.color.white));
            }

        }
        // Runs for modes 0 to 2, for unknown modes, and for mode 3 when a device is active; mode 3
        // with no device repeats these two steps before its early return.
        this.imageLoader.displayImage(item.imageUrl, holder.coverImage,
                this.displayOptions, this.loadingListener);
        // A new listener at each binding keeps the captured position in step with the item the
        // recycled row now shows.
        holder.rootView.setOnClickListener(new HeartRadioClickListener(this, position));
        return view;
    }

}
