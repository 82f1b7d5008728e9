/*
 * Binds PageRange items to plain ImageView rows, using page as the image resource and start as the
 * background colour. Each bind attaches a SpeakerRowClickListener, which calls back into
 * onRowClick. onRowClick forwards the position to the listener that is current at tap time.
 */
package com.galsaza.adapter.speaker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galsaza.model.paging.PageRange;

import java.util.ArrayList;
import java.util.List;

/**
 * The speaker models to pick from when adding a speaker: each row shows the model's picture
 * (PageRange.page, a drawable) on its colour (PageRange.start); a tap tells the listener the row.
 */
public final class SpeakerListAdapter extends BaseAdapter
{
    private final Context context;
    /**
     * Never null: setItems swaps null for an empty list.
     */
    private List<PageRange> items = new ArrayList<PageRange>();
    private SpeakerItemClickListener listener;

    public SpeakerListAdapter(Context context)
    {
        this.context = context;
    }

    /**
     * The raw List is kept unchecked, and getView casts each element to PageRange. A list holding
     * other types fails only when that row is bound.
     */
    public final void setItems(List items)
    {
        this.items = items == null ? new ArrayList<PageRange>() : items;
        // Unlike the other adapters here, setting items redraws the list at once.
        notifyDataSetChanged();
    }

    public final void setOnItemClickListener(SpeakerItemClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // Every row this adapter makes is an ImageView, so the recycled view can be cast directly.
        ImageView row = (ImageView) convertView;
        if (row == null)
        {
            row = new ImageView(context);
            row.setScaleType(ImageView.ScaleType.FIT_CENTER);
            row.setAdjustViewBounds(true);
            // A ListView child needs AbsListView.LayoutParams. Full width with wrapped height,
            // together with adjustViewBounds, makes each row's height follow its image's aspect
            // ratio.
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        PageRange item = items.get(position);
        row.setImageResource(item.page);
        row.setBackgroundColor(item.start);
        row.setOnClickListener(new SpeakerRowClickListener(this, position));
        return row;
    }

    /**
     * Package-private entry point for SpeakerRowClickListener; taps are ignored while no listener
     * is set.
     */
    final void onRowClick(int position)
    {
        if (listener != null)
        {
            listener.onItemClick(position);
        }
    }
}
