/*
 * Reports a tap on the preset button of a StationPresetAdapter row by passing the station captured
 * at binding to the adapter's public PresetSelectListener.
 */
package com.galsaza.adapter2;

import android.view.View;

import com.galsaza.model.media.MediaItem;

final class PresetClickListener implements View.OnClickListener {
    final StationPresetAdapter adapter;
    final int position;
    final MediaItem station;

    PresetClickListener(StationPresetAdapter adapter, int position, MediaItem station) {
        this.adapter = adapter;
        this.position = position;
        this.station = station;
    }

    public final void onClick(View v) {
        // The listener is read when the tap happens; if none is set, the tap does nothing.
        if (adapter.listener != null) adapter.listener.onPresetSelected(this.station);
    }
}
