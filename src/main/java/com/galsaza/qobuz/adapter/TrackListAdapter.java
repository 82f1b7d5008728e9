/*
 * setTracks installs the list, and getView fills one row per track. Each row gets two
 * TrackRowClickListener instances that carry its position and read trackListener or moreListener
 * from this adapter only when a tap happens. So a listener set after the rows were drawn still
 * receives their taps.
 */
package com.galsaza.qobuz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.model.qobuz.content.QobuzTrack;
import com.galsaza.utils.DurationFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * The track list of a Qobuz album, playlist or search: number, title, artist and length of each
 * track, with a button for the track's options. A tap on a row or on its button gives the row's
 * position to the listener set.
 */
public class TrackListAdapter extends BaseCardAdapter
{
    private final Context context;
    /**
     * Starts empty. setTracks may replace it with null, which getCount treats as zero rows but
     * getItem and getView do not guard against.
     */
    private List<MediaItem> tracks = new ArrayList<MediaItem>();
    /**
     * Package-private so TrackRowClickListener can read them at tap time; a null listener makes
     * that kind of tap do nothing.
     */
    OnTrackClickListener trackListener;
    OnMoreClickListener moreListener;

    public TrackListAdapter(Context context)
    {
        this.context = context;
    }

    /** Keeps the list by reference; its items are QobuzTrack. */
    public void setTracks(List<MediaItem> tracks)
    {
        // Kept by reference and without notifyDataSetChanged, so the list view redraws only when
        // the caller notifies it.
        this.tracks = tracks;
    }

    public void setOnItemClickListener(OnTrackClickListener listener)
    {
        trackListener = listener;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener)
    {
        moreListener = listener;
    }

    @Override
    public int getCount()
    {
        return tracks == null ? 0 : tracks.size();
    }

    @Override
    public Object getItem(int position)
    {
        return tracks.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so ids shift when rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qobuz_search_tracks, null);
        }
        // Assumes QobuzTrack entries; another MediaItem subtype throws ClassCastException. Row 0
        // is shown as track number 1.
        QobuzTrack track = (QobuzTrack) tracks.get(position);
        ((TextView) convertView.findViewById(R.id.vtxt1)).setText(track.title);
        ((TextView) convertView.findViewById(R.id.vtxt2)).setText(track.artistName);
        ((TextView) convertView.findViewById(R.id.vtxt3)).setText(DurationFormatter.format(track.duration));
        ((TextView) convertView.findViewById(R.id.vtxt4)).setText(String.valueOf(position + 1));
        ImageView more = (ImageView) convertView.findViewById(R.id.vmore);
        // Listeners are replaced on every bind because a recycled view would otherwise still
        // report the previous row's position.
        convertView.setOnClickListener(new TrackRowClickListener(this, position, false));
        // Same listener class with more set to true, so a tap on the button goes to moreListener
        // instead of trackListener.
        more.setOnClickListener(new TrackRowClickListener(this, position, true));
        return convertView;
    }
}
