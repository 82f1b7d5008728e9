/*
 * Shows search results in one shared row layout holding four boxes, choosing the visible box from
 * layoutMode on every bind. Each mode fills its own title and icon views; mode 1 adds artist and
 * duration, highlights the currently playing track and wires a per-row more button, and mode 2
 * adds an artist line. Clicks on the whole row and on that button go through small listener
 * objects that capture the position and, when fired, pass it with the adapter's current results
 * list to the registered callbacks.
 */
package com.galsaza.b.tidal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.adapter.BaseImageAdapter;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.tidal.MediaItem;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.model.c_2;

public final class SearchResultAdapter extends BaseImageAdapter
{
    /**
     * Package-private so SearchItemClickListener and SearchMoreClickListener can read these at
     * click time; a null listener makes the click do nothing.
     */
    OnItemClickListener itemListener;
    OnMoreClickListener moreListener;
    List<MediaItem> results = new ArrayList<>();
    /**
     * Selects the visible box with 0, 1, 2 or 3; any other value changes no box and binds no text.
     */
    private int layoutMode = 0;
    private Context context;

    public SearchResultAdapter(Context context)
    {
        this.context = context;
    }

    public final void setLayoutMode(int layoutMode)
    {
        // Takes effect on rows bound after the change; rows already drawn keep their old box until
        // rebound.
        this.layoutMode = layoutMode;
    }

    public final void setItemListener(OnItemClickListener itemListener)
    {
        this.itemListener = itemListener;
    }

    public final void setMoreListener(OnMoreClickListener moreListener)
    {
        this.moreListener = moreListener;
    }

    public final void setResults(List<MediaItem> results)
    {
        // Stores the list itself; the click listeners read this field when clicked, so replacing
        // it changes the list a later click reports.
        this.results = results;
    }

    public final List<MediaItem> getResults()
    {
        return this.results;
    }

    @Override
    public final int getCount()
    {
        // Null-safe; a null results list shows no rows.
        return this.results == null ? 0 : this.results.size();
    }

    @Override
    public final Object getItem(int position)
    {
        // Returns the boxed position; getResults() gives the data.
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
        SearchResultViewHolder holder;
        if (convertView == null)
        {
            holder = new SearchResultViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_tidal_search_main, null);
            // Only the root view is cached; the other holder fields are looked up again on each
            // bind because the layout mode, and so the box in use, can differ between binds of the
            // same recycled view.
            holder.rootView = convertView;
            convertView.setTag(holder);
        }
        else
        {
            holder = (SearchResultViewHolder)convertView.getTag();
        }
        // The position lies within getCount's range, so results is non-null here.
        MediaItem item = this.results.get(position);
        // each layout mode shows only its own box of the shared item layout
        if (this.layoutMode == 0)
        {
            ((RelativeLayout)convertView.findViewById(R.id.vbox1)).setVisibility(View.VISIBLE);
            ((RelativeLayout)convertView.findViewById(R.id.vbox2)).setVisibility(View.GONE);
            ((RelativeLayout)convertView.findViewById(R.id.vbox3)).setVisibility(View.GONE);
            ((RelativeLayout)convertView.findViewById(R.id.vbox4)).setVisibility(View.GONE);
            holder.iconView = ((ImageView)convertView.findViewById(R.id.vicon1));
            holder.titleView = ((TextView)convertView.findViewById(R.id.vtitle1));
            holder.titleView.setTextColor(this.context.getResources().getColor(R.color.white));
            // Mode 0 shows the subtitle as the row's only text.
            holder.titleView.setText(item.subtitle);
            // Each mode passes its own drawable to loadImage: modes 0 and 3 share one, while modes
            // 1 and 2 each use another.
            if (this.imageLoader != null)
                loadImage(item.imageUrl, holder.iconView, R.drawable.sourcemanage_tidalhome_016);
        }
        else if (this.layoutMode == 1)
        {
            ((RelativeLayout)convertView.findViewById(R.id.vbox1)).setVisibility(View.GONE);
            ((RelativeLayout)convertView.findViewById(R.id.vbox2)).setVisibility(View.VISIBLE);
            ((RelativeLayout)convertView.findViewById(R.id.vbox3)).setVisibility(View.GONE);
            ((RelativeLayout)convertView.findViewById(R.id.vbox4)).setVisibility(View.GONE);
            // The holder fields now point into box 2; a later bind in another mode repoints
            // iconView and titleView, but fields that mode does not set keep pointing at box 2
            // views.
            holder.iconView = ((ImageView)convertView.findViewById(R.id.vicon2));
            holder.titleView = ((TextView)convertView.findViewById(R.id.vtitle21));
            holder.artistView = ((TextView)convertView.findViewById(R.id.vtitle22));
            holder.durationView = ((TextView)convertView.findViewById(R.id.vsong_duration2));
            holder.moreButton = ((Button)convertView.findViewById(R.id.vmore2));
            holder.titleView.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.titleView.setText(item.subtitle);
            holder.titleView.setText(item.title);
            holder.artistView.setText(item.subtitle);
            holder.durationView.setText(c_2.a(item.duration));
            // With no active device only the highlight is skipped; the icon load, the more-button
            // wiring and the row click listener still run.
            PlayerStatus playerStatus = WAApplication.instance.activeDevice == null ? null : WAApplication.instance.activeDevice.playerStatus;
            // highlight the track that is currently playing
            if (playerStatus != null && playerStatus.currentAlbum.title.equals(item.title) && playerStatus.currentAlbum.id.equals(item.id) && playerStatus.currentAlbum.subtitle.equals(item.subtitle))
                holder.titleView.setTextColor(this.context.getResources().getColor(R.color.song_title_fg));
            else
                holder.titleView.setTextColor(this.context.getResources().getColor(R.color.white));
            if (this.imageLoader != null)
                loadImage(item.imageUrl, holder.iconView, R.drawable.sourcemanage_tidalhome_015);
            // A new listener on each bind, so a recycled row's button reports its current
            // position: a view first bound at 3 and rebound at 9 reports 9.
            holder.moreButton.setOnClickListener(new SearchMoreClickListener(this, position));
        }
        else if (this.layoutMode == 2)
        {
            ((RelativeLayout)convertView.findViewById(R.id.vbox1)).setVisibility(View.GONE);
            ((RelativeLayout)convertView.findViewById(R.id.vbox2)).setVisibility(View.GONE);
            ((RelativeLayout)convertView.findViewById(R.id.vbox3)).setVisibility(View.VISIBLE);
            ((RelativeLayout)convertView.findViewById(R.id.vbox4)).setVisibility(View.GONE);
            // Mode 2 shows the title and the subtitle, both in white.
            holder.iconView = ((ImageView)convertView.findViewById(R.id.vicon3));
            holder.titleView = ((TextView)convertView.findViewById(R.id.vtitle3));
            holder.artistView = ((TextView)convertView.findViewById(R.id.vsong_singername3));
            holder.titleView.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.artistView.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.titleView.setText(item.title);
            holder.artistView.setText(item.subtitle);
            if (this.imageLoader != null)
                loadImage(item.imageUrl, holder.iconView, R.drawable.sourcemanage_tidalhome_013);
        }
        else if (this.layoutMode == 3)
        {
            ((RelativeLayout)convertView.findViewById(R.id.vbox1)).setVisibility(View.GONE);
            ((RelativeLayout)convertView.findViewById(R.id.vbox2)).setVisibility(View.GONE);
            ((RelativeLayout)convertView.findViewById(R.id.vbox3)).setVisibility(View.GONE);
            ((RelativeLayout)convertView.findViewById(R.id.vbox4)).setVisibility(View.VISIBLE);
            // Mode 3 shows only the title.
            holder.titleView = ((TextView)convertView.findViewById(R.id.vtitle4));
            holder.iconView = ((ImageView)convertView.findViewById(R.id.vicon4));
            holder.titleView.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.titleView.setText(item.title);
            if (this.imageLoader != null)
                loadImage(item.imageUrl, holder.iconView, R.drawable.sourcemanage_tidalhome_016);
        }
        // Set on every bind, so a recycled row points at its new position. Every layout mode
        // reaches this line.
        holder.rootView.setOnClickListener(new SearchItemClickListener(this, position));
        return convertView;
    }
}
