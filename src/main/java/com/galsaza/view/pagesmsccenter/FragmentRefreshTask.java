/*
 * Runnable that calls the fragment's refreshPlayer, letting a refresh be posted or scheduled.
 */
package com.galsaza.view.pagesmsccenter;

final class FragmentRefreshTask implements Runnable {
    final PlayControlFragment fragment;

    FragmentRefreshTask(PlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.refreshPlayer();
    }
}
