/*
 * Redraws rows after their data has changed in place. List types 0, 1 and 2 share the track
 * adapter and also refresh the play button. Type 6 uses the station adapter, and any other type is
 * left untouched.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

/**
 * Refreshes the adapter that belongs to the fragment's current list type.
 */
final class FragmentRefreshTask implements Runnable {
    final RhapsodyFragment2 owner;

    FragmentRefreshTask(RhapsodyFragment2 fragment2) {
        owner = fragment2;
    }

    @Override
    public final void run() {
        if (owner.type == 2 || owner.type == 1 || owner.type == 0) {
            owner.trackAdapter.notifyDataSetChanged();
            RhapsodyFragment2.refreshPlayButtonForList(owner, owner.tracks);
        } else if (owner.type == 6) {
            owner.stationAdapter.notifyDataSetChanged();
        }
    }
}
