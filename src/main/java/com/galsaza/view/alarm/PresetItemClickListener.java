/*
 * Keeps at most one preset row selected in the favourite fragment: each click clears every row's
 * selectState, then selects the clicked row and stores it as selectedAlarm, unless its title is
 * empty, which leaves nothing selected.
 */
package com.galsaza.view.alarm;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.MusicTrack2;

final class PresetItemClickListener implements AdapterView.OnItemClickListener {
    final AlarmFavoriteFragment fragment;

    PresetItemClickListener(final AlarmFavoriteFragment alarmFavoriteFragment) {
        super();
        this.fragment = alarmFavoriteFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < fragment.alarms.size(); i++) {
            fragment.alarms.get(i).selectState = 0;
        }
        MusicTrack2 track = fragment.alarms.get(position);
        if ((track.selectState != 0) || (TextUtils.isEmpty(track.title))) {
            track.selectState = 0;
            fragment.selectedAlarm = null;
        } else {
            track.selectState = 1;
            fragment.selectedAlarm = track;
            // Preset numbers count from 1, so the row at position 0 becomes preset 1.
            track.presetIndex = (position + 1);
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
