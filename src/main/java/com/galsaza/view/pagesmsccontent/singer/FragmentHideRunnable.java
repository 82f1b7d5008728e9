/*
 * A Runnable that only asks the singer page to refresh its play state, so all of its work lies in
 * refreshPlayState.
 */
package com.galsaza.view.pagesmsccontent.singer;

/**
 * The page shows again after another one hid it: marks what the speaker plays now.
 */
final class FragmentHideRunnable implements Runnable {
    final SingerSongsFragment fragment;

    FragmentHideRunnable(SingerSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.refreshPlayState();
    }
}
