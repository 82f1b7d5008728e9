/*
 * Loads the singer grouping of the phone music page when run on a worker thread, passing straight
 * to the fragment.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

/**
 * Worker-thread body for the singers tab of the phone music page.
 */
final class LoadSingerTask implements Runnable {
    final LocalFolderDetailFragment fragment;

    LoadSingerTask(LocalFolderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.loadSingerSongs();
    }
}
