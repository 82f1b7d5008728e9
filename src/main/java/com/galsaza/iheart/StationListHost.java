/*
 * Draws each entry of the inherited items list as one row. getView inflates the row layout only
 * once per row and keeps its child views in a RadioItemHolder tag. On every call it fills the
 * title and cover from the MusicTrack2 at that position. It also attaches new click handlers that
 * carry the position, one on the row and one on its status icon.
 */
package com.galsaza.iheart;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;

/**
 * Base of the iHeartRadio grids of stations or tracks (favourites, a playlist's tracks): the list
 * of RadioListAdapter, with rows of its own: each row shows an item's title and cover; a tap on the
 * row goes to mainListener, on its icon to subListener.
 */
public class StationListHost extends RadioListAdapter {
    /**
     * Both start null until the screen that owns the grid sets them.
     */
    public ItemClickListener mainListener;
    public ItemClickListener subListener;

    StationListHost(Fragment fragment) {
        super(fragment);
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent) {
        RadioItemHolder holder;
        // A null view means there is no row to recycle, so the layout is inflated and its children
        // are looked up once, then stored in the tag for reuse.
        if (view == null) {
            holder = new RadioItemHolder();
            view = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_n_item_radiodetails, null);
            holder.nameText = (TextView) view.findViewById(R.id.vtitle);
            holder.coverImage = (ImageView) view.findViewById(R.id.vicon);
            holder.descLayout = (RelativeLayout) view.findViewById(R.id.vdesclayout);
            holder.statusIcon = (ImageView) view.findViewById(R.id.add2like);
            view.setTag(holder);
        } else {
            // On a recycled row, the tag is the holder stored when the row was inflated, so no
            // lookup is needed.
            holder = (RadioItemHolder) view.getTag();
        }
        MusicTrack2 item = items.get(i);
        holder.nameText.setText(item.title);
        // Hidden on every call, recycled rows included, so these rows show only a title and a
        // cover.
        holder.descLayout.setVisibility(View.GONE);
        // Fills the cached image view, showing the default album art while the image loads and
        // when its address fails.
        Glide.with(fragment).load(item.imageUrl).placeholder(R.drawable.global_album_default)
                .error(R.drawable.global_album_default).into(holder.coverImage);
        // New handlers on every call: a recycled row now stands for position i, so the handlers
        // from its earlier position must be replaced.
        view.setOnClickListener(new MainItemClickListener(this, i));
        holder.statusIcon.setOnClickListener(new SubItemClickListener(this, i));
        return view;
    }
}
