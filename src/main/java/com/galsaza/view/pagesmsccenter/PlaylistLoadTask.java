package com.galsaza.view.pagesmsccenter;

/**
 * On failure it calls access$4100 with both flags false, then runs the same refresh step a success
 * would.
 */
final class PlaylistLoadTask implements Runnable {
    final PlaylistLoadCallback outer;

    PlaylistLoadTask(PlaylistLoadCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        PlayControlFragment.access$4100(outer.fragment, false, false);
        PlayControlFragment.access$6000(outer.fragment, outer.refresh);
    }
}
