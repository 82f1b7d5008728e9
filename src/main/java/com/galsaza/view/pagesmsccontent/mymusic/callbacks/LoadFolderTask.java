/*
 * Loads the folder songs of the phone music page when run on a worker thread, passing straight to
 * the fragment.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

/**
 * Worker-thread body for the folders tab of the phone music page.
 */
final class LoadFolderTask implements Runnable {
    final LocalFolderDetailFragment fragment;

    LoadFolderTask(LocalFolderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.loadFolderSongs();
    }
}
