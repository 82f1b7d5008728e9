/*
 * Qobuz playlist track adapter. It extends the shared Qobuz TrackListAdapter under the same simple
 * name and renames its two listener setters.
 */
package com.galsaza.adapter.qobuz;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.galsaza.qobuz.adapter.OnMoreClickListener;
import com.galsaza.qobuz.adapter.OnTrackClickListener;

/**
 * The track list of a Qobuz playlist; the Qobuz track list under the names the playlist page
 * uses.
 */
public final class TrackListAdapter extends com.galsaza.qobuz.adapter.TrackListAdapter
{
    public TrackListAdapter(Context context, Fragment fragment)
    {
        super(context);
    }

    public void setOnTrackClickCallback(OnTrackClickListener listener)
    {
        // Row taps go to the inherited item-click listener.
        setOnItemClickListener(listener);
    }

    public void setOnTrackMenuCallback(OnMoreClickListener listener)
    {
        // The row's menu button goes to the inherited more-click listener.
        setOnMoreClickListener(listener);
    }
}
