/*
 * Shared by several alarm fragments: pops the top entry of the activity's support fragment back
 * stack, which happens asynchronously after the click returns. Nothing happens when the fragment
 * is detached.
 */
package com.galsaza.view.alarm;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Leaves an alarm page (editor, repeat, music menu, presets, favourites) without choosing or
 * saving, back to the page before it.
 */
final class BackClickListener implements View.OnClickListener {
    final Fragment owner;

    BackClickListener(Fragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        FragmentActivity activity = owner.getActivity();
        if (activity != null && activity.getSupportFragmentManager() != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }
}
