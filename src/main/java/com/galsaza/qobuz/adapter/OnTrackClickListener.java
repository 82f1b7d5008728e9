/*
 * TrackRowClickListener calls it for taps on a row's body, never for its options button.
 */
package com.galsaza.qobuz.adapter;

/**
 * Gets the position of the track row that was tapped.
 */
public interface OnTrackClickListener
{
    void onTrackClick(int position);
}
