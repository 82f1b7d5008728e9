/*
 * Receives the station whose preset button was tapped in StationPresetAdapter.
 */
package com.galsaza.adapter2;

import com.galsaza.model.media.MediaItem;

/**
 * ClassName: PresetSelectListener <br/>
 */
public interface PresetSelectListener
{
    void onPresetSelected(MediaItem station);
}
