/*
 * Makes the favourites list single-select. Every track's checked flag is cleared first, so after a
 * tap exactly the tapped track has checked 1 and is stored as owner.selected.
 */
package com.galsaza.view.alarm;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.MusicTrack2;

final class FavouriteItemClickListener implements AdapterView.OnItemClickListener {
    final FavouriteQueueFragment owner;

    FavouriteItemClickListener(FavouriteQueueFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

        for (int i = 0; i < owner.favourites.size(); i++) {
            MusicTrack2 obj = owner.favourites.get(i);
            obj.checked = 0;
        }
        MusicTrack2 obj = owner.favourites.get(pos);
        if (obj.checked == 0) {
            obj.checked = 1;
            owner.selected = obj;
        } else {
            obj.checked = 0;
            owner.selected = null;
        }
        // Redraws the rows so each one reflects its new checked flag.
        owner.adapter.notifyDataSetChanged();
    }
}
