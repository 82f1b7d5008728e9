/*
 * Binds each row of the alarm music menu by casting the item to EntranceGroup and writing its
 * shortened title into the holder's second text field. The title comes from
 * AlarmMusicMenuFragment.titleOf. An item of any other type throws ClassCastException.
 */
package com.galsaza.view.alarm;

import android.content.Context;

import com.galsaza.model.ttpod.rank.EntranceGroup;
import com.galsaza.view.alarm.adapter.TextListAdapter;
import com.galsaza.view.alarm.adapter.ViewHolder;

final class AlarmMusicMenuAdapter extends TextListAdapter {
    final AlarmMusicMenuFragment owner;

    @Override
    protected final void bindItem(ViewHolder holder, Object item) {
        EntranceGroup entrance = (EntranceGroup) item;
        String name = AlarmMusicMenuFragment.titleOf(entrance);
        holder.setText2(name);
    }

    AlarmMusicMenuAdapter(AlarmMusicMenuFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
