/*
 * Lays out a list of PlaylistCategory sections, each row holding a grid of that section's items.
 * getItemViewType sorts sections by label into genre rows and other rows. getView fills the row's
 * grid with a new TidalGridAdapter or LimitedGridAdapter built from the section's limit. A tap in
 * either grid goes through GenreItemClickListener or PlaylistItemClickListener to the
 * OnSectionSelectedListener held here, along with the section label.
 */
package com.galsaza.b.tidal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.model.tidal.PlaylistCategory;
import com.galsaza.view.ExpendGridView;

import java.util.List;

public final class SectionsAdapter extends BaseListAdapter {
    /**
     * Type code for genre rows, the same value that getItemViewType returns for the label genres.
     */
    private final int genresType = 0;
    /**
     * Package-visible because both grid click listeners read it at tap time.
     */
    OnSectionSelectedListener listener = null;
    private final int playlistsType = 1;
    /**
     * Starts null, so getCount stays zero until setSections is called.
     */
    private List<PlaylistCategory> sections = null;
    private final int viewTypeCount = 2;
    private Context context = null;

    public SectionsAdapter(Context c) {
        this.context = c;
    }

    public final void setListener(OnSectionSelectedListener listener) {
        this.listener = listener;
    }

    public final void setSections(List<PlaylistCategory> sections) {
        this.sections = sections;
    }

    public final List<PlaylistCategory> getSections() {
        return this.sections;
    }

    @Override
    public final int getCount() {
        return this.sections == null ? 0 : this.sections.size();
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
    public final int getItemViewType(int position) {
        // 0 for "genres" sections, 1 for "playlists" and any other section
        String label = this.sections.get(position).label;
        // label must be non-null, because equals is called on it.
        return label.equals("playlists") ? 1 : label.equals("genres") ? 0 : 1;
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {
        SectionsHolder holder;
        PlaylistCategory section;
        TidalGridAdapter genresAdapter;
        LimitedGridAdapter playlistAdapter;
        // The type is computed before reuse; the list keeps recycled rows separately per view
        // type, so a reused row already suits this section's type.
        int type = getItemViewType(position);
        if (v == null) {
            holder = new SectionsHolder(this);
            v = LayoutInflater.from(this.context).inflate(R.layout.item_gridview_square, null);
            holder.gridView = (ExpendGridView) v.findViewById(R.id.vgrid);
            // Spacing is zeroed once at inflation, and reused rows keep it.
            holder.gridView.setVerticalSpacing(0);
            holder.gridView.setHorizontalSpacing(0);
            v.setTag(holder);
        } else {
            holder = (SectionsHolder) v.getTag();
        }
        switch (type) {
            case 0:
                section = this.sections.get(position);
                // A new child adapter and click listener are built on every bind, so a reused grid
                // always shows the current section. section.limit caps how many genre tiles
                // appear.
                genresAdapter = new TidalGridAdapter(this.context, section.limit);
                genresAdapter.setItems(section.items);
                holder.gridView.setAdapter(genresAdapter);
                holder.gridView.setOnItemClickListener(new GenreItemClickListener(this, section));
                break;
            case 1:
                section = this.sections.get(position);
                // LimitedGridAdapter also receives the section label along with its limit.
                playlistAdapter = new LimitedGridAdapter(this.context, section.label, section.limit);
                playlistAdapter.setItems(section.items);
                holder.gridView.setAdapter(playlistAdapter);
                holder.gridView.setOnItemClickListener(new PlaylistItemClickListener(this, section));
                break;
        }
        return v;
    }

    @Override
    public final int getViewTypeCount() {
        // Must cover every value getItemViewType returns; those values are 0 and 1, so the count
        // is 2.
        return 2;
    }
}
