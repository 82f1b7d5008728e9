/*
 * Loads the next page of the phone's songs on a worker thread, first dropping the kept songs when
 * the loader is back at page 1.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

/**
 * Worker-thread body for the songs tab of the phone music page.
 */
final class LoadLocalSongsTask implements Runnable {
    final LocalFolderDetailFragment fragment;

    LoadLocalSongsTask(LocalFolderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // A fresh load (its loader back at the first page, as when the page's view comes back)
        // replaces the songs kept so far instead of adding them again.
        if (fragment.localLoader.pageIndex == 1) {
            fragment.localSongs = null;
        }
        // The paging position lives in localLoader, so this call reads whichever page the loader
        // is on now.
        fragment.loadLocalSongPage();
    }
}
