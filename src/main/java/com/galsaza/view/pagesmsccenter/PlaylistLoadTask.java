package com.galsaza.view.pagesmsccenter;

/**
 * On failure the favourite button is set with both flags false, then the same refresh step a
 * success would run runs.
 */
final class PlaylistLoadTask implements Runnable {
    final PlaylistLoadCallback outer;

    PlaylistLoadTask(PlaylistLoadCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        PlayControlFragment.postFavoriteButtonUpdate(outer.fragment, false, false);
        outer.fragment.handler.post(new IheartFavoriteTask(outer.fragment, outer.refresh));
    }
}
