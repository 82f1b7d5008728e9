/*
 * Confirms the choice made in FavouriteQueueFragment. With a track selected, it wraps the track in
 * a NamedValue named "MyFavouriteQueue" with the track's position and passes it to
 * AlarmSettingMainActivity and AlarmConfigStore. In every case it then pops the back stack to
 * leave the screen.
 */
package com.galsaza.view.alarm;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.model.alarm.AlarmConfigStore;
import com.galsaza.model.values.NamedValue;

final class FavouriteConfirmListener implements View.OnClickListener {
    final FavouriteQueueFragment owner;

    @Override
    public final void onClick(View v) {
        if (owner.selected != null) {
            NamedValue share = new NamedValue("MyFavouriteQueue", owner.selected);
            share.setPosition(owner.selected.position);
            ((AlarmSettingMainActivity) owner.getActivity()).setMediaItem(share);
            AlarmConfigStore.getInstance().updateMediaItem(share);
        }
        FragmentActivity activity = owner.getActivity();
        // getActivity returns null once the fragment is detached, so the back-stack pop is skipped
        // in that case.
        if (activity != null && activity.getSupportFragmentManager() != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    FavouriteConfirmListener(FavouriteQueueFragment owner) {
        this.owner = owner;
    }
}
