/*
 * Lists MusicTrack2 tracks in an Android list, filling each recycled row according to one of three
 * view modes. getView inflates item_tfcard_info once per new row and caches its views in an
 * ItemHolder tag. It then fills the title, artist, duration, cover and colours according to
 * viewMode. Each bind attaches an ItemClickListener carrying the row position, which reads the
 * current list through getItems at click time and calls the select listener. Covers load through
 * an ImageLoader2 whose size is set once in the constructor from a dimension resource.
 */
package com.galsaza.b.tfcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.adapter.ImageBaseAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.model.c_2;

public final class TfCardListAdapter extends ImageBaseAdapter {
    /**
     * ItemClickListener reads this field directly when a row is clicked; while it is null, row
     * clicks do nothing.
     */
    OnItemSelectedListener selectListener;
    ActionListener listener;
    private Context context = null;
    private List<MusicTrack2> items = new ArrayList();
    private ImageLoader2 imageLoader;
    /**
     * Chooses what getView fills. Mode 0 shows title, artist, duration and the now-playing
     * highlight. Mode 1 shows the display name and folder, and mode 2 shows the artist and folder.
     * Any other value fills nothing.
     */
    private int viewMode = 0;

    public TfCardListAdapter(Context c) {
        this.context = c;
        this.imageLoader = new ImageLoader2(this.context);
        // getDimension returns a float in pixels, truncated here; the same value is used for width
        // and height, so covers are requested square.
        int size = (int) c.getResources().getDimension(R.dimen.bottom_image_size);
        this.imageLoader.setImageSize(size, size);
    }

    public final List<MusicTrack2> getItems() {
        return this.items;
    }

    public final void setViewMode(int mode) {
        this.viewMode = mode;
    }

    public final void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public final void setSelectListener(OnItemSelectedListener selectListener) {
        this.selectListener = selectListener;
    }

    public final void setItems(List<MusicTrack2> items) {
        // Keeps the caller's list reference as given; null is allowed and makes getCount report
        // zero.
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed position, not the track; callers that need the track use
        // getItems().get(position).
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {
        ItemHolder holder;
        // A null view means a fresh row: it is inflated and an ItemHolder is stored as its tag, so
        // later reuse skips the findViewById lookups.
        if (v == null) {
            holder = new ItemHolder();
            v = LayoutInflater.from(this.context).inflate(R.layout.item_tfcard_info, null);
            holder.thumbnail = (ImageView) v.findViewById(R.id.vsong_img);
            holder.duration = (TextView) v.findViewById(R.id.vsong_duration);
            holder.moreButton = (Button) v.findViewById(R.id.vmore);
            holder.artist = (TextView) v.findViewById(R.id.vsong_singername);
            holder.title = (TextView) v.findViewById(R.id.vsong_name);
            holder.rootView = v;
            v.setTag(holder);
            // Runs only for newly inflated rows, so a reused row is not adjusted a second time.
            ViewUtils.adjustViewGroup((ViewGroup) v);
        } else {
            holder = (ItemHolder) v.getTag();
        }
        // The list only requests positions below getCount, so items is non-null here and the index
        // is in range.
        MusicTrack2 mt = this.items.get(position);
        // Each mode branch resets every view it touches because the row may still hold another
        // track's values; a mode outside 0 to 2 leaves the row exactly as it was last bound.
        if (this.viewMode == 0) {
            holder.thumbnail.setVisibility(View.VISIBLE);
            holder.title.setText(mt.title);
            holder.artist.setText(mt.artist);
            // The duration view may be absent from the inflated layout, hence the null check.
            if (holder.duration != null) {
                // A duration of 1 or less shows blank text. Otherwise the value is divided by 1000
                // before formatting: 215000 reaches c_2.a as 215, and 1500 as 1.
                if (mt.duration <= 0 || mt.duration == 1) {
                    holder.duration.setText("");
                } else {
                    holder.duration.setText(c_2.a(mt.duration / 1000));
                }
            }
            // ImageLoader2 receives coverUrl, the thumbnail view and global_images as the default
            // drawable.
            this.imageLoader.display(mt.coverUrl, holder.thumbnail, R.drawable.global_images, null);
            // The more button is always hidden, yet in mode 0 it is still enabled
            // and given a click handler.
            holder.moreButton.setVisibility(View.INVISIBLE);
            holder.moreButton.setEnabled(true);
            holder.moreButton.setBackgroundResource(R.drawable.select_icon_search_more);
            holder.moreButton.setOnClickListener(new MoreClickListener(this, position));
            // Only when a device is active does the title colour get set. It becomes song_title_fg
            // when title, display name and artist all equal the current album's, and white
            // otherwise. currentAlbum and its three strings must be non-null here, because equals
            // is called on them.
            if (WAApplication.instance.activeDevice != null) {
                PlayerStatus p = WAApplication.instance.activeDevice.playerStatus;
                if (p.currentAlbum.title.equals(mt.title) && p.currentAlbum.displayName.equals(mt.displayName) && p.currentAlbum.artist.equals(mt.artist)) {
                    holder.title.setTextColor(this.context.getResources().getColor(R.color.song_title_fg));
                } else {
                    holder.title.setTextColor(this.context.getResources().getColor(R.color.white));
                }
            }
        } else if (this.viewMode == 1) {
            // Modes 1 and 2 differ only in the title source. Both show the localised downloaded
            // label, a space and the folder name, blank the duration, and disable the more button.
            holder.thumbnail.setVisibility(View.VISIBLE);
            holder.title.setText(mt.displayName);
            holder.title.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.artist.setText(WAApplication.instance.getResources().getString(R.string.sourcemanage_downloaded_003) + " " + mt.folder);
            if (holder.duration != null) {
                holder.duration.setText("");
            }
            this.imageLoader.display(mt.coverUrl, holder.thumbnail, R.drawable.global_images, null);
            holder.moreButton.setVisibility(View.INVISIBLE);
            holder.moreButton.setEnabled(false);
            holder.moreButton.setBackgroundResource(R.drawable.select_icon_menu_local_more);
        } else if (this.viewMode == 2) {
            holder.thumbnail.setVisibility(View.VISIBLE);
            holder.title.setText(mt.artist);
            holder.artist.setText(WAApplication.instance.getResources().getString(R.string.sourcemanage_downloaded_003) + " " + mt.folder);
            holder.title.setTextColor(this.context.getResources().getColor(R.color.white));
            if (holder.duration != null) {
                holder.duration.setText("");
            }
            this.imageLoader.display(mt.coverUrl, holder.thumbnail, R.drawable.global_images, null);
            holder.moreButton.setVisibility(View.INVISIBLE);
            holder.moreButton.setEnabled(false);
            holder.moreButton.setBackgroundResource(R.drawable.select_icon_menu_local_more);
        }
        // A new ItemClickListener is attached on every bind so that a recycled row reports its
        // current position rather than the one it was first built for.
        holder.rootView.setOnClickListener(new ItemClickListener(this, position));
        return v;
    }
}
