/*
 * Qobuz track list adapter for a search's "see all" page. It builds on
 * com.galsaza.qobuz.adapter.TrackListAdapter and only renames its click-listener setter.
 */
package com.galsaza.adapter.qobuz;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.galsaza.qobuz.adapter.OnTrackClickListener;

/**
 * The track list of a Qobuz search's "see all" page; the Qobuz track list under the names that
 * page uses.
 */
public final class TrackAdapter extends com.galsaza.qobuz.adapter.TrackListAdapter
{
    public TrackAdapter(Context context, Fragment fragment)
    {
        super(context);
    }

    public void setOnTrackClickListener(OnTrackClickListener listener)
    {
        // Forwards to the inherited setter, so taps go to the OnTrackClickListener given here.
        setOnItemClickListener(listener);
    }
}
