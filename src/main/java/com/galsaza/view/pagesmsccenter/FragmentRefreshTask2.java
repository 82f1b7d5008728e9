/*
 * Same action as FragmentRefreshTask: a Runnable that calls the fragment's refreshPlayer when it
 * runs.
 */
package com.galsaza.view.pagesmsccenter;

final class FragmentRefreshTask2 implements Runnable {
    final PlayControlFragment fragment;

    FragmentRefreshTask2(PlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.refreshPlayer();
    }
}
