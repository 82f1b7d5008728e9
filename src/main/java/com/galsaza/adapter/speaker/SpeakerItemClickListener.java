/*
 * Callback with the tapped row's position in a SpeakerListAdapter.
 */
package com.galsaza.adapter.speaker;

/**
 * Told which speaker model the user tapped in a SpeakerListAdapter.
 */
public interface SpeakerItemClickListener
{
    void onItemClick(int position);
}
